package app.ui;

/**
 * Holds a fixed table of 31 German–Russian glossary entries as ready-made HTML fragments. The
 * class declares no methods and no constructor of its own; all behaviour lives in the static array
 * below, which is built once when the class is initialised. German umlauts and ß are written as
 * HTML entities such as &uuml; and &szlig;, while Cyrillic text and the ¼ ½ delimiters appear as
 * literal characters. The source file therefore has to be compiled with the encoding it was saved
 * in, or those literals will be garbled.
 */
public final class RussianSweetsGlossary {


    /**
     * Each row holds exactly two strings. The first is the headline: a bold "German - Russian"
     * pair followed by a Latin transliteration between ¼ and ½, ending in <br>. The second is the
     * body, made of two HTML tables joined by <br>. The first table has two top-aligned cells,
     * "Grammatisch gesehen" and "Beispielsatz"; the second has a single cell, "Einen Schritt
     * weiter". Vowels are wrapped in <b class="udar"> in both Cyrillic and transliterated text, so
     * the markup depends on a stylesheet that defines that class. Rows run from sweets and spices
     * through fruit to Christmas and New Year. Because the field is final, only the reference is
     * fixed: any code can still overwrite rows or strings at runtime. A new row must keep the
     * two-string shape so that a headline is always followed by its body.
     */
    public static final String[][] entries = {

            // word start
            {"<b>S&uuml;&szlig;igkeiten - сл<b class=\"udar\">а</b>дости</b> ¼ssl<b class=\"udar\">a</b>dassti½<br>"

                    ,"<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>" /* left */
                    + "Substantiv сл<b class=\"udar\">а</b>дости Plural;<br> Singular: сл<b class=\"udar\">а</b>дость Femininum"
                    + "</td><td valign=\"top\"><u>Beispielsatz</u>:<br>"
                    + "Я любл<b class=\"udar\">ю</b> сл<b class=\"udar\">а</b>дости. ¼ja ljublju ssladassti½<br>"
                    + "Ich mag S&uuml;&szlig;igkeiten."
                    + "</td></tr></table><br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br>"
                    + "Das Wort сл<b class=\"udar\">а</b>дости kommt von  \tсл<b class=\"udar\">а</b>дкий - s&uuml;&szlig;."
                    + "</td></tr></table>"
            },
            // word end


            // word  start
            {"<b>T&ouml;rtchen - пир<b class=\"udar\">о</b>жное</b> ¼pir<b class=\"udar\">o</b>shnaje½<br>"

                    ,"<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>" /* left */
                    + "Substantiv пир<b class=\"udar\">о</b>жное Neutrum;<br> Plural: пир<b class=\"udar\">о</b>жные"
                    + "</td><td valign=\"top\"><u>Beispielsatz</u>:<br>"
                    + "Я хоч<b class=\"udar\">у</b> пир<b class=\"udar\">о</b>жное с кр<b class=\"udar\">е</b>мом. ¼ja chatschju piroshnaje sskrjemam½<br>"
                    + "Ich will ein Cremet&ouml;rtchen."
                    + "</td></tr></table><br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br>"
                    + "<P> \tNicht verwechseln: пир<b class=\"udar\">о</b>жные mit пирожк<b class=\"udar\">и</b>. \t</P> \t<P> \tпирожк<b class=\"udar\">и</b> sind kleine Pasteten;<br> \tпир<b class=\"udar\">о</b>жные sind kleine T&ouml;rtchen. \t</P> \t<P> \tпир<b class=\"udar\">о</b>жное reimt sich auf мор<b class=\"udar\">о</b>женое [mar<b class=\"udar\">o</b>shynaje] (Eis)  \tund passt auch beim Essen sehr gut damit zusammen.  \t</P>"
                    + "</td></tr></table>"
            },
            // word end


            // word start
            {"<b>Kekse - печ<b class=\"udar\">е</b>нье</b> ¼pitsch<b class=\"udar\">je</b>n'je½<br>"

                    ,"<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>" /* left */
                    + "Substantiv печ<b class=\"udar\">е</b>нье Neutrum;<br> Plural: печ<b class=\"udar\">е</b>нья"
                    + "</td><td valign=\"top\"><u>Beispielsatz</u>:<br>"
                    + "Дав<b class=\"udar\">а</b>й к<b class=\"udar\">у</b>пим печ<b class=\"udar\">е</b>нье! ¼dawaj kupim pitschjen'je½<br>"
                    + "Lass uns Kekse kaufen!"
                    + "</td></tr></table><br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br>"
                    + "<P> \tKekse und кекс - Falsche Freunde! \t</P> \t<ul> \t<li> \tKekse auf Russisch hei&szlig;en печ<b class=\"udar\">е</b>нье. \t</li> \t<li> \tкекс (Plural к<b class=\"udar\">е</b>ксы) ist ein Rosinenkuchen. \t</li> \t</ul>"
                    + "</td></tr></table>"
            },
            // word end


            // word  start
            {"<b>Pl&auml;tzchen - к<b class=\"udar\">о</b>ржики</b> ¼k<b class=\"udar\">o</b>rshyki½<br>"

                    ,"<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>" /* left */
                    + "Substantiv к<b class=\"udar\">о</b>ржики Plural;<br> \tSingular: к<b class=\"udar\">о</b>ржик Maskulinum"
                    + "</td><td valign=\"top\"><u>Beispielsatz</u>:<br>"
                    + "Мы д<b class=\"udar\">е</b>лали к<b class=\"udar\">о</b>ржики. ¼my djelali korshyki½<br>"
                    + "Wir haben Pl&auml;tzchen gemacht."
                    + "</td></tr></table><br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br>"
                    + "Das braucht man eventuell, um Pl&auml;tzchen zu backen: \t<ul> \t<li> \tмук<b class=\"udar\">а</b> - Mehl \t</li> \t<li> \tм<b class=\"udar\">а</b>сло - Butter \t</li> \t<li> \t<b class=\"udar\">я</b>йца - Eier \t</li> \t<li> \tс<b class=\"udar\">а</b>хар - Zucker \t</li> \t \t</ul> \t<P> \tPl&auml;tzchenbacken hat in Russland keine besondere Tradition. Sie  \twerden nicht nur zu den Winterfeiertagen gebacken und gegessen.  \t</P>"
                    + "</td></tr></table>"
            },
            // word end


            // word start
            {"<b>Schokolade - шокол<b class=\"udar\">а</b>д</b> ¼schykal<b class=\"udar\">a</b>t½<br>"

                    ,"<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>" /* left */
                    + "Substantiv шокол<b class=\"udar\">а</b>д Maskulinum"
                    + "</td><td valign=\"top\"><u>Beispielsatz</u>:<br>"
                    + "Я любл<b class=\"udar\">ю</b> шокол<b class=\"udar\">а</b>д. ¼ja ljublju schylalat½<br>"
                    + "Ich mag Schokolade."
                    + "</td></tr></table><br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br>"
                    + "In der deutschen Zusammensetzung wird das Wort \"Schokoladen-\"  \tals Adjektiv ins Russische &uuml;bersetzt: шокол<b class=\"udar\">а</b>дный. \t<ul> \t<li> \tшокол<b class=\"udar\">а</b>дный торт - Schokoladentorte \t</li> \t<li> \tшокол<b class=\"udar\">а</b>дное пир<b class=\"udar\">о</b>жное - Schokoladent&ouml;rtchen \t</li> \t<li> \tшокол<b class=\"udar\">а</b>дные конф<b class=\"udar\">е</b>ты - Pralinen, Schokoladenkonfekt \t</li> \t</ul>"
                    + "</td></tr></table>"
            },
            // word end


            // word start
            {"<b>Konfekt - конф<b class=\"udar\">е</b>ты</b> ¼kanf<b class=\"udar\">je</b>ty½<br>"

                    ,"<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>" /* left */
                    + "Substantiv конф<b class=\"udar\">е</b>ты Femininum;<br>  \tPlural: конф<b class=\"udar\">е</b>ты"
                    + "</td><td valign=\"top\"><u>Beispielsatz</u>:<br>"
                    + "Мне д<b class=\"udar\">а</b>ли конф<b class=\"udar\">е</b>ты. ¼mnje dali kanfjety½<br>"
                    + "Man hat mir Konfekt gegeben."
                    + "</td></tr></table><br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br>"
                    + "<P> \tMit dem Wort конфеты bezeichnet man auf Russisch Konfekt, Pralinen und Bonbons.  \t</P> \t<P> \tWenn Sie spezifizieren wollen, was Sie genau meinen, dann k&ouml;nnen Sie folgende W&ouml;rter gebrauchen: \t</P> \t<ul> \t<li> \tшокол<b class=\"udar\">а</b>дные конф<b class=\"udar\">е</b>ты - Pralinen \t</li> \t<li> \tсос<b class=\"udar\">а</b>тельные конф<b class=\"udar\">е</b>ты oder леденц<b class=\"udar\">ы</b> - (Lutsch)Bonbons \t</li> \t</ul> \t<P> \tEs ist die richtige Zeit die S&uuml;&szlig;igkeiten vom Nikolaus auszupacken.  \tAber nicht in Russland! Hier kennt man diese Tradition nicht. \t \t</P>"
                    + "</td></tr></table>"
            },
            // word end


            // word start
            {"<b>Lebkuchen - пр<b class=\"udar\">я</b>ник</b> ¼pr<b class=\"udar\">ja</b>nik½<br>"

                    ,"<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>" /* left */
                    + "Substantiv пр<b class=\"udar\">я</b>ник Maskulinum; <br> \tPlural: пр<b class=\"udar\">я</b>ники"
                    + "</td><td valign=\"top\"><u>Beispielsatz</u>:<br>"
                    + "Я куп<b class=\"udar\">и</b>л пр<b class=\"udar\">я</b>ники. ¼ja kupil prjaniki½<br>"
                    + "Ich habe Lebkuchen gekauft."
                    + "</td></tr></table><br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br>"
                    + "<P> \tRund um die Wortbildung: \t</P> \t<P> \tпр<b class=\"udar\">я</b>ный - пр<b class=\"udar\">я</b>ность - пр<b class=\"udar\">я</b>ник \t</P> \t<P> \tDas russische Wort пр<b class=\"udar\">я</b>ник ist mit  \tпр<b class=\"udar\">я</b>ности verwandt: Gew&uuml;rze, W&uuml;rze.  \t</P> \t<P> \tgew&uuml;rzt, w&uuml;rzig ist пр<b class=\"udar\">я</b>ный, z.B. <br> \tпр<b class=\"udar\">я</b>ный з<b class=\"udar\">а</b>пах (w&uuml;rziger Geruch) \t</P> \t<P> \tPfefferkuchen nennt man auf Russisch ebenfalls пр<b class=\"udar\">я</b>ник.  \t</P>"
                    + "</td></tr></table>"
            },
            // word end


            // word start
            {"<b>N&uuml;sse - ор<b class=\"udar\">е</b>хи</b> ¼ar<b class=\"udar\">je</b>chi½<br>"

                    ,"<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>" /* left */
                    + "Substantiv ор<b class=\"udar\">е</b>хи Plural; <br> \tSingular: ор<b class=\"udar\">е</b>х Maskulinum"
                    + "</td><td valign=\"top\"><u>Beispielsatz</u>:<br>"
                    + "Мне д<b class=\"udar\">а</b>ли  ор<b class=\"udar\">е</b>хи. ¼mnje dali arjechi½<br>"
                    + "Man hat mir N&uuml;sse gegeben."
                    + "</td></tr></table><br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br>"
                    + "<ul> \t<li> \tлесн<b class=\"udar\">ы</b>е ор<b class=\"udar\">е</b>хи <i>oder</i> фунд<b class=\"udar\">у</b>к- Haselnuss \t</li> \t<li> \tгр<b class=\"udar\">е</b>цкие ор<b class=\"udar\">е</b>хи - Walnuss \t</li> \t</ul> \t<P> \tUnd eine kleine Nuss hei&szlig;t ор<b class=\"udar\">е</b>шек. \t</P>"
                    + "</td></tr></table>"
            },
            // word end


            // word start
            {"<b>Rosinen - из<b class=\"udar\">ю</b>м</b> ¼is<b class=\"udar\">ju</b>m½<br>"

                    ,"<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>" /* left */
                    + "Substantiv из<b class=\"udar\">ю</b>м Maskulinum; <br> \twird nur im Singular (Stoffnamen) benutzt."
                    + "</td><td valign=\"top\"><u>Beispielsatz</u>:<br>"
                    + "Б<b class=\"udar\">у</b>лочка с из<b class=\"udar\">ю</b>мом. ¼bulatschka ssisjumam½<br>"
                    + "Br&ouml;tchen mit Rosinen."
                    + "</td></tr></table><br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br>"
                    + "Из<b class=\"udar\">ю</b>минка bedeutet kleine Rosine. Aber man nennt so auch  \t\"W&uuml;rze, das gewisse Etwas\", z.B.: \tв <b class=\"udar\">э</b>том есть как<b class=\"udar\">а</b>я-то из<b class=\"udar\">ю</b>минка -  \tda steckt etwas besonderes drin."
                    + "</td></tr></table>"
            },
            // word end


            // word start
            {"<b>Mandeln - минд<b class=\"udar\">а</b>ль</b> ¼mind<b class=\"udar\">a</b>l'½<br>"

                    ,"<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>" /* left */
                    + "Substantiv минд<b class=\"udar\">а</b>ль Maskulinum;<br> \twird nur im Singular (Stoffnamen) benutzt."
                    + "</td><td valign=\"top\"><u>Beispielsatz</u>:<br>"
                    + "Мне н<b class=\"udar\">у</b>жен сл<b class=\"udar\">а</b>дкий минд<b class=\"udar\">а</b>ль. ¼mnje nushyn ssladkij mindal'½<br>"
                    + "Ich brauche s&uuml;&szlig;e Mandeln."
                    + "</td></tr></table><br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br>"
                    + "In der deutschen Zusammensetzung wird das Wort \"Mandel-\"   \tals Adjektiv ins Russische &uuml;bersetzt: минд<b class=\"udar\">а</b>льный. \t<ul> \t<li> \tминд<b class=\"udar\">а</b>льный пир<b class=\"udar\">о</b>г - Mandelkuchen \t</li> \t<li> \tминд<b class=\"udar\">а</b>льное печ<b class=\"udar\">е</b>нье - Mandelgeb&auml;ck \t</li> \t<li> \tминд<b class=\"udar\">а</b>льное м<b class=\"udar\">а</b>сло - Mandel&ouml;l \t</li>  \t</ul>"
                    + "</td></tr></table>"
            },
            // word end


            // word start
            {"<b>Zimt - кор<b class=\"udar\">и</b>ца</b> ¼kar<b class=\"udar\">i</b>za½<br>"

                    ,"<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>" /* left */
                    + "Substantiv кор<b class=\"udar\">и</b>ца Femininum;<br> \twird nur im Singular (Stoffnamen) benutzt."
                    + "</td><td valign=\"top\"><u>Beispielsatz</u>:<br>"
                    + "Я испекл<b class=\"udar\">а</b> к<b class=\"udar\">о</b>ржики с кор<b class=\"udar\">и</b>цей. ¼ja isspikla korshyki sskarizej½<br>"
                    + "Ich habe Pl&auml;tzchen mit Zimt gebacken."
                    + "</td></tr></table><br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br>"
                    + "<P> \tWomit backen Sie Pl&auml;tzchen? \tAuf dieser Frage k&ouml;nnen Sie nach folgendem Muster antworten: \t</P> \t<P> \tпеч<b class=\"udar\">е</b>нье, к<b class=\"udar\">о</b>ржики с <i>plus</i> Instrumental: \t<ul> \t<li> \tс кор<b class=\"udar\">и</b>цей - mit Zimt \t</li> \t<li> \tс ор<b class=\"udar\">е</b>хами - mit N&uuml;ssen \t</li> \t<li> \tс миндал<b class=\"udar\">ё</b>м - mit Mandeln \t</li> \t<li> \tс из<b class=\"udar\">ю</b>мом - mit Rosinen \t</li> \t</ul> \t</P>"
                    + "</td></tr></table>"
            },
            // word end


            // word start
            {"<b>Vanille - ван<b class=\"udar\">и</b>ль</b> ¼wan<b class=\"udar\">i</b>l'½<br>"

                    ,"<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>" /* left */
                    + "Substantiv ван<b class=\"udar\">и</b>ль Femininum"
                    + "</td><td valign=\"top\"><u>Beispielsatz</u>:<br>"
                    + "Н<b class=\"udar\">а</b>до доб<b class=\"udar\">а</b>вить ван<b class=\"udar\">и</b>ль. ¼nada dabawit' wanil'.½<br>"
                    + "Man soll Vanille hinzuf&uuml;gen."
                    + "</td></tr></table><br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br>"
                    + "Adjektiv zu Vanille: ван<b class=\"udar\">и</b>льный \t<ul> \t<li> \tван<b class=\"udar\">и</b>льный с<b class=\"udar\">а</b>хар - Vanillezucker \t</li> \t<li> \tван<b class=\"udar\">и</b>льное мор<b class=\"udar\">о</b>женое - Vanilleeis \t</li> \t</ul>"
                    + "</td></tr></table>"
            },
            // word end


            // word start
            {"<b>N&uuml;sse knacken - щ<b class=\"udar\">ё</b>лкать ор<b class=\"udar\">е</b>хи</b> ¼schtsch<b class=\"udar\">jo</b>lkat' ar<b class=\"udar\">je</b>chi½<br>"

                    ,"<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>" /* left */
                    + "Verb щ<b class=\"udar\">ё</b>лкать imperfektiv, e-Konjug.;<br> \tSubstantiv ор<b class=\"udar\">е</b>хи Plural; <br>Singular: ор<b class=\"udar\">е</b>х Maskulinum"
                    + "</td><td valign=\"top\"><u>Beispielsatz</u>:<br>"
                    + "Как ты щ<b class=\"udar\">ё</b>лкаешь ор<b class=\"udar\">е</b>хи? ¼kak ty schtschjolkaisch arjechi½<br>"
                    + "Wie knackst du N&uuml;sse?"
                    + "</td></tr></table><br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br>"
                    + "<ul> \t<li> \tN&uuml;sse knacken kann man mit dem Nussknacker:  \tор<b class=\"udar\">е</b>хок<b class=\"udar\">о</b>лка \t</li> \t<li> \tDer Nussknacker aus dem M&auml;rchen hei&szlig;t auf Russisch  \tЩелк<b class=\"udar\">у</b>нчик [schtschilk<b class=\"udar\">u</b>ntschik] \t</li> \t</ul>\t \t<P> \tDas Ballett \"Щелк<b class=\"udar\">у</b>нчик\" (\"Der Nussknacker\") geh&ouml;rt zu den besten und bekanntesten  \tWerken des russischen Komponisten Tschajkowskij. Sehr empfehlenswert!  \t</P>"
                    + "</td></tr></table>"
            },
            // word end


            // word start
            {"<b>es riecht nach Gew&uuml;rzen - п<b class=\"udar\">а</b>хнет пр<b class=\"udar\">я</b>ностями</b> ¼p<b class=\"udar\">a</b>chnit pr<b class=\"udar\">ja</b>nasstjami½<br>"

                    ,"<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>" /* left */
                    + "Der unpers&ouml;nliche Satz wird mit dem Verb in der 3. Pers. Sing. wiedergegeben:  \t п<b class=\"udar\">а</b>хнет. <br> \triechen nach <i>plus</i> Dativ - п<b class=\"udar\">а</b>хнуть <i>plus</i> Instrumental"
                    + "</td><td valign=\"top\"><u>Beispielsatz</u>:<br>"
                    + "Как хорош<b class=\"udar\">о</b> п<b class=\"udar\">а</b>хнет пр<b class=\"udar\">я</b>ностями! ¼kak charascho pachnit prjanasstjami½<br>"
                    + "Wie gut es nach Gew&uuml;rzen riecht!"
                    + "</td></tr></table><br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br>"
                    + "Im Winter, wenn in der K&uuml;che Weihnachtsgeb&auml;ck vorbereitet wird, riecht es nach verschiedenen  \tGew&uuml;rzen. Auf Russisch benutzt man den \"Instrumental\", um zu beschreiben, wonach es riecht:  \t<P> \tП<b class=\"udar\">а</b>хнет <i>plus</i> Instrumental - Es riecht nach ... \t</P> \t<ul> \t<li> \tкор<b class=\"udar\">и</b>цей - nach Zimt \t</li> \t<li> \tван<b class=\"udar\">и</b>лью - nach Vanille \t</li> \t<li> \tминдал<b class=\"udar\">ё</b>м - nach Mandeln \t</li> \t</ul>"
                    + "</td></tr></table>"
            },
            // word end


            // word start
            {"<b>ein Kilo Orangen - килогр<b class=\"udar\">а</b>мм апельс<b class=\"udar\">и</b>нов</b> ¼kilagr<b class=\"udar\">a</b>m apil'ss<b class=\"udar\">i</b>naf½<br>"

                    ,"<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>" /* left */
                    + "Substantiv апельс<b class=\"udar\">и</b>н Maskulinum;<br> Plural: апельс<b class=\"udar\">и</b>ны;<br> \tкилогр<b class=\"udar\">а</b>мм <i>plus</i> Genitiv Plural"
                    + "</td><td valign=\"top\"><u>Beispielsatz</u>:<br>"
                    + "Я куп<b class=\"udar\">и</b>л килогр<b class=\"udar\">а</b>мм апельс<b class=\"udar\">и</b>нов. ¼ja kupil kilagram apil'ssinaf½<br>"
                    + "Ich habe ein Kilo Apfelsinen gekauft."
                    + "</td></tr></table><br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br>"
                    + "ein Kilo <i>plus</i> <u>Obst</u> - килогр<b class=\"udar\">а</b>мм <i>plus</i> <u>Obst im Genitiv (Pl.)</u></i> \t<ul> \t<li> \tкилогр<b class=\"udar\">а</b>мм мандар<b class=\"udar\">и</b>н<u>ов</u> -<br> \tein Kilo Mandarinen \t</li> \t<li> \tкилогр<b class=\"udar\">а</b>мм бан<b class=\"udar\">а</b>н<u>ов</u> -<br> \tein Kilo Bananen \t</li> \t<li> \tкилогр<b class=\"udar\">а</b>мм лим<b class=\"udar\">о</b>н<u>ов</u> -<br> \tein Kilo Zitronen \t</li>  \t</ul>"
                    + "</td></tr></table>"
            },
            // word end


            // word start
            {"<b>Tee mit Zitrone - чай с лим<b class=\"udar\">о</b>ном</b> ¼tsch<b class=\"udar\">ja</b>j sslim<b class=\"udar\">o</b>nam½<br>"

                    ,"<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>" /* left */
                    + "Substantiv чай Maskulinum; <br> \tSubstantiv лим<b class=\"udar\">о</b>н Maskulinum;<br> Plural: лим<b class=\"udar\">о</b>ны;<br> \tPr&auml;position <b>c</b> <i>plus</i> Instrumental \t</P>"
                    + "</td><td valign=\"top\"><u>Beispielsatz</u>:<br>"
                    + "Я хоч<b class=\"udar\">у</b> чай с лим<b class=\"udar\">о</b>ном. ¼ja chtschju tschjaj sslimonam½<br>"
                    + "Ich m&ouml;chte Tee mit Zitrone."
                    + "</td></tr></table><br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br>"
                    + "In der deutschen Zusammensetzung  wird das Wort \"Zitronen-\"  \tals Adjektiv ins Russische &uuml;bersetzt: лим<b class=\"udar\">о</b>нный. \t<ul> \t<li> \tлим<b class=\"udar\">о</b>нный сок - Zitronensaft \t</li> \t<li> \tлим<b class=\"udar\">о</b>нная кислот<b class=\"udar\">а</b> - Zitronens&auml;ure \t</li> \t<li> \tлим<b class=\"udar\">о</b>нная к<b class=\"udar\">о</b>рка - Zitronenschale \t</li>  \t</ul>"
                    + "</td></tr></table>"
            },
            // word end


            // word start
            {"<b>bittere Grapefruit - г<b class=\"udar\">о</b>рький грейпфр<b class=\"udar\">у</b>т</b> ¼g<b class=\"udar\">o</b>r'kij grjejpfr<b class=\"udar\">u</b>t½<br>"

                    ,"<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>" /* left */
                    + "Substantiv грейпфр<b class=\"udar\">у</b>т Maskulinum;<br> \tAdjektiv г<b class=\"udar\">о</b>рький"
                    + "</td><td valign=\"top\"><u>Beispielsatz</u>:<br>"
                    + "Грейпфр<b class=\"udar\">у</b>т г<b class=\"udar\">о</b>рький. ¼grejpfrut gor'kij½<br>"
                    + "Die Grapefruit ist bitter."
                    + "</td></tr></table><br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br>"
                    + "Fast alle Zitrusfr&uuml;chte im Russischen sind Maskulina.  \tMit folgenden W&ouml;rtern k&ouml;nnen Sie den Geschmack beschreiben. \tDie Adjektive haben m&auml;nnliche Endungen:<br> \tгрейпфр<b class=\"udar\">у</b>т, мандар<b class=\"udar\">и</b>н, апельс<b class=\"udar\">и</b>н, лим<b class=\"udar\">о</b>н  \t<ul> \t<li> \tсл<b class=\"udar\">а</b>дкий - s&uuml;&szlig; \t</li> \t<li> \tг<b class=\"udar\">о</b>рький - bitter \t</li> \t<li> \tк<b class=\"udar\">и</b>слый - sauer \t</li> \t</ul>"
                    + "</td></tr></table>"
            },
            // word end


            // word start
            {"<b>Orangen sch&auml;len - ч<b class=\"udar\">и</b>стить апельс<b class=\"udar\">и</b>ны</b> ¼tsch<b class=\"udar\">i</b>sstit' apil'ss<b class=\"udar\">i</b>ny½<br>"

                    ,"<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>" /* left */
                    + "Verb ч<b class=\"udar\">и</b>стить imperfektiv, i-Konjug. mit Kons. Wechsel; <br> \tperfektiv: поч<b class=\"udar\">и</b>стить;<br> \tSubstantiv апельс<b class=\"udar\">и</b>ны Plural"
                    + "</td><td valign=\"top\"><u>Beispielsatz</u>:<br>"
                    + "Я не любл<b class=\"udar\">ю</b> ч<b class=\"udar\">и</b>стить апельс<b class=\"udar\">и</b>ны. ¼ja niljublju tschiss'tit' apil'ssiny½<br>"
                    + "Ich sch&auml;le Orangen nicht gern."
                    + "</td></tr></table><br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br>"
                    + "<P> \tF&uuml;r sch&auml;len benutzt man das gleiche Wort wie f&uuml;r \"sauber machen\" - \"ч<b class=\"udar\">и</b>стить\". \t</P> \t<P> \tWenn Sie jemanden bitten wollen, etwas f&uuml;r Sie zu sch&auml;len, dann sollten Sie die perfektive Form nehmen:  \tПоч<b class=\"udar\">и</b>сти мне апельс<b class=\"udar\">и</b>н, пож<b class=\"udar\">а</b>луйста! \t</P> \t<P> \tApfelsin-Stichw&ouml;rter:<br> \t</P> \t<ul> \t<li> \tд<b class=\"udar\">о</b>лька апельс<b class=\"udar\">и</b>на - Apfelsinenscheibe \t</li> \t<li> \tкожур<b class=\"udar\">а</b> - Schale \t</li> \t</ul> \tUnd so wird das Wort ч<b class=\"udar\">и</b>стить konjugiert: \t<ul> \t<li>Gegenwart: я ч<b class=\"udar\">и</b><b>щ</b>у, он ч<b class=\"udar\">и</b>стит, он<b class=\"udar\">и</b> ч<b class=\"udar\">и</b>стят \t</li> \t<li>Vergangenheit: он ч<b class=\"udar\">и</b>стил \t</li> \t<li>Befehlsform: чисть! \t</li> \t</ul>"
                    + "</td></tr></table>"
            },
            // word end


            // word start
            {"<b>ein Kilo Klementinen - килогр<b class=\"udar\">а</b>мм мандар<b class=\"udar\">и</b>нов</b> ¼kilagr<b class=\"udar\">a</b>m mandar<b class=\"udar\">i</b>naf½<br>"

                    ,"<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>" /* left */
                    + "Substantiv мандар<b class=\"udar\">и</b>н Maskulinum;<br> Plural: мандар<b class=\"udar\">и</b>ны;<br> \tкилогр<b class=\"udar\">а</b>мм <i>plus</i> Genitiv (Plural) \t</P>"
                    + "</td><td valign=\"top\"><u>Beispielsatz</u>:<br>"
                    + "Куп<b class=\"udar\">и</b> килогр<b class=\"udar\">а</b>мм мандар<b class=\"udar\">и</b>нов. ¼kupi kilagram mandarinaf½<br>"
                    + "Kauf ein Kilo Klementinen."
                    + "</td></tr></table><br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br>"
                    + "ein Kilo <i>plus</i> <u>Obst</u> - килогр<b class=\"udar\">а</b>мм <i>plus</i> <u>Obst im Genitiv (Pl.)</u> \t<ul> \t<li> \tкилогр<b class=\"udar\">а</b>мм апельс<b class=\"udar\">и</b>н<u>ов</u> -<br> \tein Kilo Apfelsinen \t</li> \t<li> \tкилогр<b class=\"udar\">а</b>мм бан<b class=\"udar\">а</b>н<u>ов</u> -<br> \tein Kilo Bananen \t</li> \t<li> \tкилогр<b class=\"udar\">а</b>мм лим<b class=\"udar\">о</b>н<u>ов</u> -<br> \tein Kilo Zitronen \t</li>  \t</ul>"
                    + "</td></tr></table>"
            },
            // word end


            // word start
            {"<b>s&uuml;&szlig;e Datteln - сл<b class=\"udar\">а</b>дкие ф<b class=\"udar\">и</b>ники</b> ¼ssl<b class=\"udar\">a</b>tkije f<b class=\"udar\">i</b>niki½<br>"

                    ,"<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>" /* left */
                    + "Substantiv ф<b class=\"udar\">и</b>ники Plural;<br> \tSingular: ф<b class=\"udar\">и</b>ник Maskulinum;<br> \tAdjektiv сл<b class=\"udar\">а</b>дкий"
                    + "</td><td valign=\"top\"><u>Beispielsatz</u>:<br>"
                    + "Я куп<b class=\"udar\">и</b>л сл<b class=\"udar\">а</b>дкие ф<b class=\"udar\">и</b>ники. ¼ja kupil ssladkije finiki½<br>"
                    + "Ich habe s&uuml;&szlig;e Datteln gekauft."
                    + "</td></tr></table><br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br>"
                    + "Wenn Sie den Geschmack von tropischen Fr&uuml;chten beschreiben m&ouml;chten, werden Ihnen diese  \tW&ouml;rter (im Plural) weiterhelfen:<br> \tф<b class=\"udar\">и</b>ники, мандар<b class=\"udar\">и</b>ны, апельс<b class=\"udar\">и</b>ны,  \tбан<b class=\"udar\">а</b>ны, лим<b class=\"udar\">о</b>ны \t<ul> \t<li> \tсл<b class=\"udar\">а</b>дкие - s&uuml;&szlig; \t</li> \t<li> \tг<b class=\"udar\">о</b>рькие - bitter \t</li> \t<li> \tк<b class=\"udar\">и</b>слые - sauer \t</li> \t</ul>\t \t<P> \tхурм<b class=\"udar\">а</b> (Dattelpflaume) ist Femininum und immer Singular im Russischen, deswegen sagen Sie: \tсл<b class=\"udar\">а</b>дкая хурм<b class=\"udar\">а</b>.  \t</P>"
                    + "</td></tr></table>"
            },
            // word end


            // word start
            {"<b>ein Kilo Bananen - килогр<b class=\"udar\">а</b>мм бан<b class=\"udar\">а</b>нов</b> ¼kilagr<b class=\"udar\">a</b>m ban<b class=\"udar\">a</b>naf½<br>"

                    ,"<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>" /* left */
                    + "Substantiv бан<b class=\"udar\">а</b>н Maskulinum;<br> Plural: бан<b class=\"udar\">а</b>ны;<br> \tкилогр<b class=\"udar\">а</b>мм <i>plus</i> Genitiv (Plural)"
                    + "</td><td valign=\"top\"><u>Beispielsatz</u>:<br>"
                    + "Куп<b class=\"udar\">и</b> килогр<b class=\"udar\">а</b>мм бан<b class=\"udar\">а</b>нов. ¼kupi kilagram bananaf½<br>"
                    + "Kauf ein Kilo Bananen."
                    + "</td></tr></table><br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br>"
                    + "ein Kilo <i>plus</i> <u>Obst</u> - килогр<b class=\"udar\">а</b>мм <i>plus</i> <u>Obst im Genitiv (Pl.)</u> \t<ul> \t<li> \tкилогр<b class=\"udar\">а</b>мм апельс<b class=\"udar\">и</b>н<u>ов</u> -<br> \tein Kilo Apfelsinen \t</li> \t<li> \tкилогр<b class=\"udar\">а</b>мм мандар<b class=\"udar\">и</b>н<u>ов</u> -<br> \tein Kilo Klementinen \t</li> \t<li> \tкилогр<b class=\"udar\">а</b>мм лим<b class=\"udar\">о</b>н<u>ов</u> -<br> \tein Kilo Zitronen \t</li>  \t</ul>"
                    + "</td></tr></table>"
            },
            // word end


            // word start
            {"<b>Tannenbaum - <b class=\"udar\">ё</b>лка</b> ¼<b class=\"udar\">jo</b>lka½<br>"

                    ,"<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>" /* left */
                    + "Substantiv <b class=\"udar\">ё</b>лка Maskulinum;<br> Plural: <b class=\"udar\">ё</b>лка;<br> \tkleiner Tannenbaum - <b class=\"udar\">ё</b>лочка"
                    + "</td><td valign=\"top\"><u>Beispielsatz</u>:<br>"
                    + "У вас уж<b class=\"udar\">е</b> есть <b class=\"udar\">ё</b>лка? ¼u wass ushe jess't' jolka½<br>"
                    + "Habt ihr schon einen Tannenbaum?"
                    + "</td></tr></table><br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br>"
                    + "M&ouml;gliche Antworten:<br> \t<ul> \t<li> \tДа. - Ja. \t</li> \t<li> \tДа, у н<b class=\"udar\">а</b>с уж<b class=\"udar\">е</b> есть <b class=\"udar\">ё</b>лка. -<br>  \tJa, wir haben schon einen Tannenbaum. \t</li>  \t<li> \tНет. - Nein. \t</li> \t<li> \tНет. У нас ещ<b class=\"udar\">ё</b> нет <b class=\"udar\">ё</b>лки. -<br> \tNein, wir haben noch keinen Tannenbaum. \t</li>         </ul>"
                    + "</td></tr></table>"
            },
            // word end


            // word start
            {"<b>Tannenbaum schm&uuml;cken - наряж<b class=\"udar\">а</b>ть <b class=\"udar\">ё</b>лку</b> ¼narish<b class=\"udar\">a</b>t' <b class=\"udar\">jo</b>lku½<br>"

                    ,"<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>" /* left */
                    + "Verb наряж<b class=\"udar\">а</b>ть imperfektiv;<br> perfektiv: наряд<b class=\"udar\">и</b>ть"
                    + "</td><td valign=\"top\"><u>Beispielsatz</u>:<br>"
                    + "Мы сег<b class=\"udar\">о</b>дня наряж<b class=\"udar\">а</b>ем <b class=\"udar\">ё</b>лку. ¼my ssiwodnja narishaim jolku½<br>"
                    + "Wir schm&uuml;cken heute den Tannenbaum."
                    + "</td></tr></table><br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br>"
                    + "<P> \t\"Tannenbaum schm&uuml;cken\" hei&szlig;t auch:<br>  \tукраш<b class=\"udar\">а</b>ть <b class=\"udar\">ё</b>лку (imperf.);<br> \tукр<b class=\"udar\">а</b>сить <b class=\"udar\">ё</b>лку (perf.)<br> \t</P> \t<P> \tTannenbaum aufstellen:<br>  \tст<b class=\"udar\">а</b>вить <b class=\"udar\">ё</b>лку (imperf.);<br> \tпост<b class=\"udar\">а</b>вить <b class=\"udar\">ё</b>лку (perf.)<br>\t \t</P>"
                    + "</td></tr></table>"
            },
            // word end


            // word start
            {"<b>Frohe Weihnachten! - C Рождеств<b class=\"udar\">о</b>м!</b> ¼ss rashdisstw<b class=\"udar\">o</b>m½<br>"

                    ,"<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>" /* left */
                    + "Die Formel zum Gratulieren lautet:<br><b>\"C\"</b> <i>plus</i> Feiertag im Instrumental."
                    + "</td><td valign=\"top\"><u>Beispielsatz</u>:<br>"
                    + "Поздравл<b class=\"udar\">я</b>ю с Рождеств<b class=\"udar\">о</b>м! ¼pasdrawljaju ssrashdisstwom½<br>"
                    + "Frohe Weihnachten!"
                    + "</td></tr></table><br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br>"
                    + "Kurze Gl&uuml;ckw&uuml;nsche: \t<ul><li>C Рождеств<b class=\"udar\">о</b>м! <br> Frohe Weihnachten!<br><i> w&ouml;rtlich &uuml;bersetzt: \"Zu Weihnachten!\"</i></li> \t<li>C пр<b class=\"udar\">а</b>здником! <br> Frohes Fest!<br><i> w&ouml;rtlich &uuml;bersetzt  \"Zum Fest!\"</i></li> \t<li>C наступ<b class=\"udar\">а</b>ющим Н<b class=\"udar\">о</b>вым г<b class=\"udar\">о</b>дом! <br>  \tGuten Rutsch ins Neue Jahr!<br><i> w&ouml;rtlich &uuml;bersetzt  \"Frohes kommendes Neues Jahr!\"</i></li> \t</ul>\t \t<P> \tWenn Sie vorhaben, jemandem in Russland bzw. in der Ukraine oder Wei&szlig;russland zu Weihnachten zu gratulieren, sollten Sie noch bis zum  \t6. Januar warten, da in diesen L&auml;ndern Weihnachten sp&auml;ter gefeiert wird. \t</P>"
                    + "</td></tr></table>"
            },
            // word end


            // word start
            {"<b>Weihnachten - Рождеств<b class=\"udar\">о</b></b> ¼rashdisstw<b class=\"udar\">o</b>½<br>"

                    ,"<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>" /* left */
                    + "Substantiv Рождеств<b class=\"udar\">о</b> Neutrum, nur Singular.<br>  \tWird gro&szlig;geschrieben."
                    + "</td><td valign=\"top\"><u>Beispielsatz</u>:<br>"
                    + "Ты л<b class=\"udar\">ю</b>бишь Рождеств<b class=\"udar\">о</b>? ¼ty ljubisch rashdisstwo½<br>"
                    + "Magst du Weihnachten?"
                    + "</td></tr></table><br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br>"
                    + "Das Wort Рождеств<b class=\"udar\">о</b>  kommt vom рожд<b class=\"udar\">е</b>ние - Geburt. \tAber nicht verwechseln:<br> \t<ul><li>Рождеств<b class=\"udar\">о</b> hei&szlig;t nur das Fest der Geburt Jesu, Weihnachten.</li> \t<li>Das Fest der Geburt eines Mensches nennt man день рожд<b class=\"udar\">е</b>ния - Geburtstag.</li></ul>"
                    + "</td></tr></table>"
            },
            // word end


            // word start
            {"<b>zu Weihnachten - на Рождеств<b class=\"udar\">о</b></b> ¼narashdisstw<b class=\"udar\">o</b>½<br>"

                    ,"<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>" /* left */
                    + "Substantiv Рождеств<b class=\"udar\">о</b> Neutrum, nur Singular;<br> wird immer gro&szlig;geschrieben;<br> \tPr&auml;position на <i>plus</i> <u>Feiertag im Akkusativ</u> - zu <i>plus</i> <u>Feiertag</u>"
                    + "</td><td valign=\"top\"><u>Beispielsatz</u>:<br>"
                    + "Что теб<b class=\"udar\">е</b> подар<b class=\"udar\">и</b>ли на Рождеств<b class=\"udar\">о</b>? ¼schto tibje padarili narashdisstwo½<br>"
                    + "Was hast du zu Weihnachten geschenkt bekommen?"
                    + "</td></tr></table><br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br>"
                    + "<P> \tWas machst du zu <i>Feiertag</i>? - Что ты д<b class=\"udar\">е</b>лаешь на <i>Feiertag im Akkusativ</i>?<br> \t<ul> \t<li> \tна Рождеств<b class=\"udar\">о</b> - zu  Weihnachten \t</li> \t<li> \tна Н<b class=\"udar\">о</b>вый год - zu Silvester \t</li> \t<li> \tна пр<b class=\"udar\">а</b>здник - am Feiertag \t</li> \t</ul>"
                    + "</td></tr></table>"
            },
            // word end


            // word  start
            {"<b>Lamettaschmuck - д<b class=\"udar\">о</b>ждик</b> ¼d<b class=\"udar\">o</b>shdik½<br>"

                    ,"<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>" /* left */
                    + "Substantiv д<b class=\"udar\">о</b>ждик Maskulinum"
                    + "</td><td valign=\"top\"><u>Beispielsatz</u>:<br>"
                    + "На <b class=\"udar\">ё</b>лке вис<b class=\"udar\">и</b>т д<b class=\"udar\">о</b>ждик. ¼na jolki wissit doshdik½<br>"
                    + "Auf dem Tannenbaum gibt es Lamettaschmuck."
                    + "</td></tr></table><br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br>"
                    + "<P>Д<b class=\"udar\">о</b>ждик hei&szlig;t auf Russisch auch \"kleiner Regen\".</P> \t<P>Deswegen spielt man in Weihnachtsgedichten sehr oft mit diesem Wort:</P> \t<P> \tНа <b class=\"udar\">ё</b>лке д<b class=\"udar\">о</b>ждик не прост<b class=\"udar\">о</b>й, <br> \tВ Н<b class=\"udar\">о</b>вый год он золот<b class=\"udar\">о</b>й. \t</P> \t<P> \tW&ouml;rtlich:<br>  \t<i>\"Kleiner Regen\" auf dem Tannenbaum ist besonders,<br> \tZu Neues Jahr ist er golden.\"</i><br>  \t</P>"
                    + "</td></tr></table>"
            },
            // word end


            // word start
            {"<b>Weihnachtskugeln - <b class=\"udar\">ё</b>лочные шар<b class=\"udar\">ы</b></b> ¼<b class=\"udar\">jo</b>latschnyi schar<b class=\"udar\">y</b>½<br>"

                    ,"<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>" /* left */
                    + "Substantiv шар<b class=\"udar\">ы</b> Plural;<br> Singular: шар;<br> \t<b class=\"udar\">ё</b>лочные Adjektiv vom Substantiv <b class=\"udar\">ё</b>лка"
                    + "</td><td valign=\"top\"><u>Beispielsatz</u>:<br>"
                    + "На <b class=\"udar\">ё</b>лке вис<b class=\"udar\">я</b>т <b class=\"udar\">ё</b>лочные шар<b class=\"udar\">ы</b>. ¼na jolkje wissjat jolatschnyi schary½<br>"
                    + "Auf dem Tannenbaum h&auml;ngen Weihnachtskugeln."
                    + "</td></tr></table><br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br>"
                    + "Man sagt auch: \t<ul> \t<li> \t<b class=\"udar\">ё</b>лочные украш<b class=\"udar\">е</b>ния<br> \t[<b class=\"udar\">jo</b>latsch'nyi ukrasch<b class=\"udar\">e</b>nija]<br> \t(Tannenbaumschmuck)  \t</li> \t<li> \t<b class=\"udar\">ё</b>лочные игр<b class=\"udar\">у</b>шки<br> \t[<b class=\"udar\">jo</b>latsch'nyi igr<b class=\"udar\">u</b>schki]<br> \t(Weihnachtsspielzeug f&uuml;r den Tannenbaum in verschiedenen Formen) \t</li> \t</ul>"
                    + "</td></tr></table>"
            },
            // word end


            // word start
            {"<b>Lichterketten - гирл<b class=\"udar\">я</b>нды</b> ¼girl<b class=\"udar\">ja</b>ndy½<br>"

                    ,"<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>" /* left */
                    + "Substantiv гирл<b class=\"udar\">я</b>нды Plural;<br> Singular: гирл<b class=\"udar\">я</b>нда Femininum"
                    + "</td><td valign=\"top\"><u>Beispielsatz</u>:<br>"
                    + "На <b class=\"udar\">ё</b>лке гор<b class=\"udar\">я</b>т гирл<b class=\"udar\">я</b>нды. ¼na jolki garjat girljandy½<br>"
                    + "Die Lichterketten leuchten auf dem Tannenbaum."
                    + "</td></tr></table><br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br>"
                    + "<P>Das haben wir schon gelernt.<br> \tНа <b class=\"udar\">ё</b>лке ... - Auf dem Tannenbaum ... </P> \t<ul> \t<li> \tвис<b class=\"udar\">я</b>т <b class=\"udar\">ё</b>лочные украш<b class=\"udar\">е</b>ния и конф<b class=\"udar\">е</b>ты - <br> \th&auml;ngen Tannenbaumschmuck und Bonbons \t</li> \t<li> \tвис<b class=\"udar\">я</b>т шар<b class=\"udar\">ы</b> - <br> h&auml;ngen Weihnachtskugeln \t</li> \t<li> \tвис<b class=\"udar\">я</b>т гирл<b class=\"udar\">я</b>нды - <br>h&auml;ngen Lichtketten  \t</li> \t<li> \tвис<b class=\"udar\">и</b>т д<b class=\"udar\">о</b>ждик - <br>h&auml;ngt Lamettaschmuck \t</li> \t</ul> \t \t<P> \tEs ist ungew&ouml;hnlich f&uuml;r Russland, die Lichterketten drau&szlig;en oder an den  \tFenstern aufzuh&auml;ngen. Mit Lichterketten werden normalerweise nur die Innenr&auml;ume geschm&uuml;ckt.<br> \tIm Zentrum fast jeder Stadt steht jedoch ein Tannenbaum (von der Stadt gespendet). Der  sch&ouml;nste und  \tgr&ouml;&szlig;te steht im Moskau vor dem Kreml.  \t</P>"
                    + "</td></tr></table>"
            },
            // word end


            // word start
            {"<b>Guten Rutsch ins Neue Jahr! - С наступ<b class=\"udar\">а</b>ющим Н<b class=\"udar\">о</b>вым г<b class=\"udar\">о</b>дом!</b> ¼ss nasstup<b class=\"udar\">a</b>juschtschim n<b class=\"udar\">o</b>wym g<b class=\"udar\">o</b>dam½<br>"

                    ,"<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>" /* left */
                    + "Die Formel zum Gratulieren lautet:<br>\"C\" <i>plus</i> Feiertag im Instrumental"
                    + "</td><td valign=\"top\"><u>Beispielsatz</u>:<br>"
                    + "C наступ<b class=\"udar\">а</b>ющим Н<b class=\"udar\">о</b>вым г<b class=\"udar\">о</b>дом теб<b class=\"udar\">я</b>! ¼ss nasstupajuschtschim nowym godam tibja½<br><i>W&ouml;rtlich: Frohes kommendes Neues Jahr f&uuml;r Dich!</i>"
                    + "</td></tr></table><br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br>"
                    + "<P>Das k&ouml;nnen Sie <u>bis zum 1. Januar</u> ihren Freunden, Bekannten und Verwandten schicken, mit denen Sie per \"du\" sind:</P> \t<P> \tС Н<b class=\"udar\">о</b>вым г<b class=\"udar\">о</b>дом теб<b class=\"udar\">я</b> поздравл<b class=\"udar\">я</b>ю,<br> \tНовог<b class=\"udar\">о</b>дний прив<b class=\"udar\">е</b>т теб<b class=\"udar\">е</b> шлю. <br> \tМн<b class=\"udar\">о</b>го сч<b class=\"udar\">а</b>стья теб<b class=\"udar\">е</b> я жел<b class=\"udar\">а</b>ю<br> \tВ наступ<b class=\"udar\">а</b>ющем Н<b class=\"udar\">о</b>вом год<b class=\"udar\">у</b>. <br> \t</P>"
                    + "</td></tr></table>"
            },
            // word end


            // word  start
            {"<b>Frohes Neues Jahr! - С Н<b class=\"udar\">о</b>вым г<b class=\"udar\">о</b>дом!</b> ¼ss n<b class=\"udar\">o</b>wym g<b class=\"udar\">o</b>dam½<br>"

                    ,"<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>" /* left */
                    + "Die Formel zum Gratulieren lautet:<br>\"C\" <i>plus</i> Feiertag im Instrumental"
                    + "</td><td valign=\"top\"><u>Beispielsatz</u>:<br>"
                    + "От вс<b class=\"udar\">е</b>й душ<b class=\"udar\">и</b> поздравл<b class=\"udar\">я</b>ю теб<b class=\"udar\">я</b>  \tс Н<b class=\"udar\">о</b>вым г<b class=\"udar\">о</b>дом! ¼atwssjej duschy pasdrawljaju ssnowym godam!½<br>"
                    + "Ich gratuliere dir von ganzem Herzen zum Neuen Jahr!"
                    + "</td></tr></table><br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br>"
                    + "<P>Eine Abk&uuml;rzung, wie \"Frohes Neues!\" im Deutschen gibt es im Russischen nicht!</P> \t<P>Das k&ouml;nnen Sie ihren Freunden, Bekannten und Verwandten schicken,  \tmit denen Sie per \"Sie\" sind oder wenn Sie gleichzeitig mehreren  \tLeuten gratulieren wollen:</P> \t<P>\t \tПусть Н<b class=\"udar\">о</b>вый год здор<b class=\"udar\">о</b>вья Вам приб<b class=\"udar\">а</B>вит! <br> \tПусть Н<b class=\"udar\">о</b>вый год в дом сч<b class=\"udar\">а</b>стье принес<b class=\"udar\">ё</b>т! <br> \tИ всё хор<b class=\"udar\">о</b>шее ост<b class=\"udar\">а</b>вит, <br> \tИ всё плох<b class=\"udar\">о</b>е унес<b class=\"udar\">ё</b>т! \t</P>"
                    + "</td></tr></table>"
            },
            // word end

    }; // table end




}
