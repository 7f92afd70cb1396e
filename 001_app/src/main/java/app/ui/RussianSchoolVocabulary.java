/*
 * Holds a fixed German–Russian vocabulary as ready-made HTML fragments in one static
 * two-dimensional string array, with no methods that build or change them. Each row is a pair: a
 * short bold headword string, followed by a longer explanation made of two HTML tables (a grammar
 * cell beside an example-sentence cell, then a "going further" cell with lists and notes). Stress
 * in Russian words and transliterations is marked inline with the "udar" class, so how the stress
 * looks depends on whatever stylesheet renders these fragments. The array is read in place with no
 * copying or parsing here, so the HTML text and the row order are exactly what a reader of the
 * array gets.
 */
package app.ui;

/**
 * The class is final and declares no constructor, so Java supplies an implicit public no-argument
 * constructor even though all the data is static. The field is final only as a reference, so its
 * rows and strings can still be reassigned through the array. Cyrillic letters and the ¼ ½
 * transliteration brackets appear as raw characters in the literals, while German umlauts and ß
 * are written as HTML entities such as &uuml; and &szlig;. This means the source must be compiled
 * with an encoding that matches the file. The long explanations are joined with +, and because
 * every piece is a string literal, Java joins them at compile time into a single constant. The
 * tabs and spaces inside those pieces become part of the HTML text, where an HTML renderer
 * normally collapses them.
 */
public final class RussianSchoolVocabulary {

    // Each entry is {headword HTML, explanation HTML}; stressed vowels are marked with the "udar" class.
    public static final String[][] entries = new String[][]
            {

                    {"<b>Schultasche - портф<b class=\"udar\">е</b>ль</b> ¼partf<b class=\"udar\">je</b>l'½<br>",

                            "<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>Substantiv  портф<b class=\"udar\">е</b>ль Maskulinum; <br>Plural: портф<b class=\"udar\">е</b>ли<br></td><td valign=\"top\"><u>Beispielsatz</u>:<br>Что леж<b class=\"udar\">и</b>т у теб<b class=\"udar\">я</b> в портф<b class=\"udar\">е</b>ле. ¼schto lishyt u tibja fpartfjeli?½<br>Was liegt in deiner Schultasche?</td></tr></table><br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br>Man sagt auch: " +
                                    "\t<ul> " +
                                    "\t<li> " +
                                    "\tр<b class=\"udar\">а</b>нец - Schulranzen f&uuml;r junge Sch&uuml;ler " +
                                    "\t</li> " +
                                    "\t<li> " +
                                    "\tшк<b class=\"udar\">о</b>льная с<b class=\"udar\">у</b>мка - Schultasche (allgemein) " +
                                    "\t</li> " +
                                    "\t</ul>" +
                                    "  \t<P>Der 1.09 ist der erste Schultag in Russland, Ukraine und Wei&szlig;russland." +
                                    "  \tIst dort auch als \"Tag des Wissens\" bekannt.</P></td></tr></table>"},

                    {"<b>Federmappe - пен<b class=\"udar\">а</b>л</b> ¼pin<b class=\"udar\">a</b>l½<br>",

                            "<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>Substantiv пен<b class=\"udar\">а</b>л Maskulinum; <br>Plural: пен<b class=\"udar\">а</b>лы</td><td valign=\"top\"><u>Beispielsatz</u>:<br>Что леж<b class=\"udar\">и</b>т у теб<b class=\"udar\">я</b> в пен<b class=\"udar\">а</b>ле. ¼schto lishyt u tibja fpinali?½<br>Was liegt in deiner Federmappe?</td></tr></table><br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br>In einer Federmappe liegt:<br> " +
                                    "\tВ пен<b class=\"udar\">а</b>ле леж<b class=\"udar\">и</b>т: " +
                                    "\t<ul> " +
                                    "\t<li> " +
                                    "\tр<b class=\"udar\">у</b>чка [r<b class=\"udar\">u</b>tschka] - Kugelschreiber " +
                                    "\t</li> " +
                                    "\t<li> " +
                                    "\tкаранд<b class=\"udar\">а</b>ш [karand<b class=\"udar\">a</b>sch] - Bleistift " +
                                    "\t</li> " +
                                    "\t<li> " +
                                    "\tрез<b class=\"udar\">и</b>нка [ris<b class=\"udar\">i</b>nka] (umg.)  oder л<b class=\"udar\">а</b>стик [l<b class=\"udar\">a</b>sstik] - Radiergummi " +
                                    "\t</li> " +
                                    "\t</ul></td></tr></table>"},

                    {"<b>Lineal - лин<b class=\"udar\">е</b>йка</b> ¼lin<b class=\"udar\">je</b>jka½<br>",

                            "<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>Substantiv лин<b class=\"udar\">е</b>йка Femininum;<br> Plural: лин<b class=\"udar\">е</b>йки</td><td valign=\"top\"><u>Beispielsatz</u>:<br>У теб<b class=\"udar\">я</b> есть лин<b class=\"udar\">е</b>йка? ¼u tibja jest' linjejka?½<br>Hast du ein Lineal?</td></tr></table><br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br><P> " +
                                    "\tAlle Substantive mit dem Stamm auf -к haben die Endung -и im Nominativ Plural." +
                                    "  \tDaf&uuml;r finden Sie \"in der Schultasche\" viele Beispiele.</P> " +
                                    "\t<ul> " +
                                    "\t<li> " +
                                    "\tлин<b class=\"udar\">е</b>йка - лин<b class=\"udar\">е</b>йки (Lineal)\t " +
                                    "\t</li> " +
                                    "\t<li> " +
                                    "\tр<b class=\"udar\">у</b>чка - р<b class=\"udar\">у</b>чки (Kugelschreiber) " +
                                    "\t</li> " +
                                    "\t<li> " +
                                    "\tрез<b class=\"udar\">и</b>нка - рез<b class=\"udar\">и</b>нки (Radiergummi) " +
                                    "\t</li> " +
                                    "\t<li> " +
                                    "\tтетр<b class=\"udar\">а</b>дка - тетр<b class=\"udar\">а</b>дки (Heft) " +
                                    "\t</li> " +
                                    "\t<li> " +
                                    "\tуч<b class=\"udar\">е</b>бник - уч<b class=\"udar\">е</b>бники (Schulbuch) " +
                                    "\t</li> " +
                                    " " +
                                    "\t</ul></td></tr></table>"},

                    {"<b>Heft - тетр<b class=\"udar\">а</b>дь</b> ¼titr<b class=\"udar\">a</b>t'½<br>",

                            "<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>Substantiv тетр<b class=\"udar\">а</b>дь Femininum;<br> Plural: тетр<b class=\"udar\">а</b>ди</td><td valign=\"top\"><u>Beispielsatz</u>:<br>Запиш<b class=\"udar\">и</b> в тетр<b class=\"udar\">а</b>дь! ¼sapischy ftitrat'½<br>Schreibe in das Heft hinein!</td></tr></table><br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br><P> " +
                                    "\tMan kann auch sagen:<br> " +
                                    "\tтетр<b class=\"udar\">а</b>дка [titr<b class=\"udar\">a</b>tka] (umgangssprachlich)<br> " +
                                    "\t</P> " +
                                    "\t<P>Arbeiten mit dem Heft:</P> " +
                                    "\t<ul> " +
                                    "\t<li> " +
                                    "\tоткр<b class=\"udar\">ы</b>ть тетр<b class=\"udar\">а</b>дь - das Heft &ouml;ffnen " +
                                    "\t</li> " +
                                    "\t<li> " +
                                    "\tзапис<b class=\"udar\">а</b>ть в тетр<b class=\"udar\">а</b>ди - in das Heft schreiben " +
                                    "\t</li> " +
                                    "\t</ul></td></tr></table>"},

                    {"<b>Lehrbuch - уч<b class=\"udar\">е</b>бник</b> ¼utsch<b class=\"udar\">je</b>bnik½<br>",

                            "<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>Substantiv уч<b class=\"udar\">е</b>бник Maskulinum;<br> Plural: уч<b class=\"udar\">е</b>бники</td><td valign=\"top\"><u>Beispielsatz</u>:<br>Где твой уч<b class=\"udar\">е</b>бник? ¼gdje twoj utschjebnik½<br>Wo ist dein Lehrbuch?</td></tr></table><br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br>So nennt man verschiedene Lehrb&uuml;cher: " +
                                    "\t<ul> " +
                                    "\t<li>уч<b class=\"udar\">е</b>бник по матем<b class=\"udar\">а</b>тике, ф<b class=\"udar\">и</b>зике, х<b class=\"udar\">и</b>мии <br> " +
                                    "\t\t(F&auml;cher stehen im Dativ) " +
                                    "\t</li> " +
                                    "\t<li>уч<b class=\"udar\">е</b>бник по нем<b class=\"udar\">е</b>цкому, р<b class=\"udar\">у</b>сскому  " +
                                    "\t(язык<b class=\"udar\">у</b>) <br>(Sprachbezeichnungen stehen auch im Dativ und die Adjektive haben die Endung -ому.) " +
                                    "\t</li> " +
                                    "\t<li>букв<b class=\"udar\">а</b>рь<br> " +
                                    "\t(Fibel, das Lesebuch f&uuml;r Schulanf&auml;nger)  " +
                                    "\t</li> " +
                                    "\t</ul></td></tr></table>"},

                    {"<b>Aufgabenheft - дневн<b class=\"udar\">и</b>к</b> ¼dniwn<b class=\"udar\">i</b>k½<br>",

                            "<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>Substantiv дневн<b class=\"udar\">и</b>к Maskulinum; <br> Plural: дневник<b class=\"udar\">и</b></td><td valign=\"top\"><u>Beispielsatz</u>:<br>Дай мне твой дневн<b class=\"udar\">и</b>к! ¼daj mnje twaj dniwnik½<br>Gib mir dein Aufgabenheft!</td></tr></table><br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br>In einem Aufgabenheft wird Folgendes vermerkt: " +
                                    "\t<ul> " +
                                    "\t<li> " +
                                    "\tдом<b class=\"udar\">а</b>шнее зад<b class=\"udar\">а</b>ние - Hausaufgabe " +
                                    "\t</li> " +
                                    "\t<li> " +
                                    "\tраспис<b class=\"udar\">а</b>ние ур<b class=\"udar\">о</b>ков - Stundenplan " +
                                    "\t</li> " +
                                    "\t<li> " +
                                    "\tоц<b class=\"udar\">е</b>нки - Noten " +
                                    "\t</li> " +
                                    "\t<li>замеч<b class=\"udar\">а</b>ния - Tadel " +
                                    "\t</li> " +
                                    "\t</ul> " +
                                    "\t<P>Im russischen Aufgabenheft gibt es einen speziellen Platz f&uuml;r Noten." +
                                    "  \tDas Aufgabenheft darf niemals bei den Sch&uuml;lern im Unterricht oder zu Hause fehlen. </P></td></tr></table>"},

                    {"<b>die Schultasche packen - скл<b class=\"udar\">а</b>дывать портф<b class=\"udar\">е</b>ль</b> ¼sskl<b class=\"udar\">a</b>dywat' partf<b class=\"udar\">je</b>l'½<br>",

                            "<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>Substantiv портф<b class=\"udar\">е</b>ль Maskulinum;<br> Plural: портф<b class=\"udar\">е</b>ли;<br> " +
                                    "\tVerb скл<b class=\"udar\">а</b>дывать imperfektiv, e-Konjug.;<br> " +
                                    "\tperfektiv: слож<b class=\"udar\">и</b>ть i-Konjug. " +
                                    "\t</P></td><td valign=\"top\"><u>Beispielsatz</u>:<br>Что ты д<b class=\"udar\">е</b>лаешь? -  " +
                                    "\tСкл<b class=\"udar\">а</b>дываю портф<b class=\"udar\">е</b>ль. ¼schto ty djelaisch?  - sskladywaju partfjel'½<br>Was machst du? Ich packe die Schultasche.</td></tr></table><br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br><P> " +
                                    "\tDas Wort скл<b class=\"udar\">а</b>дывать bezeichnet eine unvollendete T&auml;tigkeit. " +
                                    "\tDas vollendete \"Gegenst&uuml;ck\" wird gew&ouml;hnlich aus dem gleichen Stamm gebildet." +
                                    "  \tDas Verb \"скл<b class=\"udar\">а</b>дывать\" (packen) ist  " +
                                    "\teine Ausnahme. Sein vollendeter \"Partner\" sieht wie ein v&ouml;llig anderes Verb aus." +
                                    "  \tVergleichen Sie: " +
                                    "\t " +
                                    "\t</P> " +
                                    "\t<P> " +
                                    "\t - Hast du schon deine Schultasche gepackt?  - Ты слож<b class=\"udar\">и</b>л портф<b class=\"udar\">е</b>ль?<br> " +
                                    "\t - Nein, ich packe jetzt die Schultasche. - Нет, я сейч<b class=\"udar\">а</b>с скл<b class=\"udar\">а</b>дываю портф<b class=\"udar\">е</b>ль." +
                                    " \t</P></td></tr></table>"},

                    {"<b>Schlafzimmer - сп<b class=\"udar\">а</b>льня</b> ¼ssp<b class=\"udar\">a</b>l'nja½<br>",

                            "<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br><P> " +
                                    "\tSubstantiv сп<b class=\"udar\">а</b>льня Femininum; <br> " +
                                    "\tPlural: сп<b class=\"udar\">а</b>льни " +
                                    "\t</P></td><td valign=\"top\"><u>Beispielsatz</u>:<br>У нас больш<b class=\"udar\">а</b>я сп<b class=\"udar\">а</b>льня. ¼u nass bal'schaja spal'nja½<br>Wir haben ein gro&szlig;es Schlafzimmer.</td></tr></table><br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br>Das Wort сп<b class=\"udar\">а</b>льня kommt vom Wort  " +
                                    "\tспать (schlafen). Andere Zimmer in einer Wohnung sind: " +
                                    "\t<ul> " +
                                    "\t<li>\t " +
                                    "\tк<b class=\"udar\">о</b>мната - Zimmer " +
                                    "\t</li> " +
                                    "\t<li> " +
                                    "\tд<b class=\"udar\">е</b>тская к<b class=\"udar\">о</b>мната - Kinderzimmer " +
                                    "\t</li> " +
                                    "\t<li> " +
                                    "\tгост<b class=\"udar\">и</b>ная - Wohnzimmer " +
                                    "\t</li> " +
                                    "\t<li> " +
                                    "\tстол<b class=\"udar\">о</b>вая - Esszimmer " +
                                    "\t</li> " +
                                    "\t<li> " +
                                    "\tк<b class=\"udar\">у</b>хня - K&uuml;che " +
                                    "\t</li>\t " +
                                    "\t<li> " +
                                    "\tкабин<b class=\"udar\">е</b>т - Arbeitszimmer " +
                                    "\t</li> " +
                                    "\t</ul></td></tr></table>"},

                    {"<b>das Bett machen - застил<b class=\"udar\">а</b>ть кров<b class=\"udar\">а</b>ть</b> ¼sasstil<b class=\"udar\">a</b>t' kraw<b class=\"udar\">a</b>t'½<br>",

                            "<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br><P>         " +
                                    "Substantiv кров<b class=\"udar\">а</b>ть Femininum;<br>  " +
                                    "\tPlural: кров<b class=\"udar\">а</b>ти;\t " +
                                    "\tVerb застил<b class=\"udar\">а</b>ть imperfektiv, e-Konjug.;<br> " +
                                    "\tperfektiv: застел<b class=\"udar\">и</b>ть" +
                                    "</td><td valign=\"top\"><u>Beispielsatz</u>:<br>Как застил<b class=\"udar\">а</b>ть кров<b class=\"udar\">а</b>ть? ¼[kak sasstilat' krawat']½<br>Wie macht man das Bett?" +
                                    "</td></tr></table>" +
                                    "<br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br>Lernen Sie auch: " +
                                    "\t<ul> " +
                                    "\t<li> " +
                                    "\tубир<b class=\"udar\">а</b>ть пост<b class=\"udar\">е</b>ль = " +
                                    "\tзастил<b class=\"udar\">а</b>ть кров<b class=\"udar\">а</b>ть - " +
                                    "<br>  " +
                                    "\tdas Bett machen " +
                                    "\t</li> " +
                                    "\t<li> " +
                                    "\tпостел<b class=\"udar\">и</b>ть (пост<b class=\"udar\">е</b>ль) - " +
                                    "<br>das Bett bereiten " +
                                    "\t</li></ul></td></tr></table>"},

                    {"<b>schlafen gehen - идт<b class=\"udar\">и</b> спать</b> ¼itt<b class=\"udar\">i</b> sp<b class=\"udar\">a</b>t'½<br>",

                            "<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>Verb идт<b class=\"udar\">и</b> (unregelm&auml;&szlig;ig) <i>plus</i> Infinitiv; <br>         " +
                                    "Verb спать imperfektiv, i-Konjug." +
                                    "</td>" +
                                    "<td valign=\"top\"><u>Beispielsatz</u>:<br>Ты ид<b class=\"udar\">ё</b>шь спать? Я т<b class=\"udar\">о</b>же ид<b class=\"udar\">у</b> спать. ¼ty idjosch spat'? ja toshy idu spat'½<br>Gehst du schlafen?" +
                                    " Ich gehe auch schlafen." +
                                    "</td></tr></table>" +
                                    "<br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br>Alle diese Redewendungen bedeuten " +
                                    "\"schlafen gehen\": " +
                                    "\t<ul> " +
                                    "\t<li> " +
                                    "\tЯ ид<b class=\"udar\">у</b> спать. " +
                                    "\t</li> " +
                                    "\t<li> " +
                                    "\tЯ ид<b class=\"udar\">у</b> в кров<b class=\"udar\">а</b>ть. " +
                                    "\t</li> " +
                                    "\t<li> " +
                                    "\tЯ ид<b class=\"udar\">у</b> в пост<b class=\"udar\">е</b>ль. " +
                                    "\t</li>\t " +
                                    "\t</ul> " +
                                    "\t<P>Und so wird das Verb идт<b class=\"udar\">и</b> konjugiert:</P>\t " +
                                    "\t<ul><li>Gegenwart: я ид<b class=\"udar\">у</b>, он ид<b class=\"udar\">ё</b>т,  " +
                                    "\t\tон<b class=\"udar\">и</b> ид<b class=\"udar\">у</b>т</li> " +
                                    "\t\t<li>Vergangenheit: он шёл, он<b class=\"udar\">а</b> шла, он<b class=\"udar\">и</b> шли</li> " +
                                    "\t\t<li>Befehlsform: ид<b class=\"udar\">и</b>! " +
                                    "\t</ul></td></tr></table>"},

                    {"<b>Schlafanzug - пиж<b class=\"udar\">а</b>ма</b> ¼pish<b class=\"udar\">a</b>ma½<br>",

                            "<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>Substantiv пиж<b class=\"udar\">а</b>ма Femininum; <br>  " +
                                    "\tPlural: пиж<b class=\"udar\">а</b>мы" +
                                    "</td><td valign=\"top\"><u>Beispielsatz</u>:<br>Пиж<b class=\"udar\">а</b>ма леж<b class=\"udar\">и</b>т на кров<b class=\"udar\">а</b>ти. ¼pishama lishyt nakrawati½<br>Der " +
                                    "Schlafanzug liegt auf dem Bett.</td></tr></table>" +
                                    "<br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br>Schlafrock <br> " +
                                    "\tночн<b class=\"udar\">а</b>я руб<b class=\"udar\">а</b>шка<br> " +
                                    "\t[natschn<b class=\"udar\">a</b>ja rub<b class=\"udar\">a</b>schka]" +
                                    "</td></tr></table>"},

                    {"<b>Bettdecke - оде<b class=\"udar\">я</b>ло</b> ¼ad'<b class=\"udar\">ja</b>la½<br>",

                            "<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>Substantiv оде<b class=\"udar\">я</b>ло Neutrum;<br> Plural: оде<b class=\"udar\">я</b>ла" +
                                    "</td><td valign=\"top\"><u>Beispielsatz</u>:<br>На кров<b class=\"udar\">а</b>ти леж<b class=\"udar\">и</b>т " +
                                    "оде<b class=\"udar\">я</b>ло. ¼na krawati lishyt ad'jala½<br>Auf dem Bett liegt eine Bettdecke.</td></tr></table>" +
                                    "<br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br><P> " +
                                    "\tVom Wort оде<b class=\"udar\">я</b>ло kommt das Wort пододе<b class=\"udar\">я</b>льник [padad'<b class=\"udar\">ja</b>l'nik] - Bettbezug, &Uuml;berschlaglaken." +
                                    "\t " +
                                    "\t</P> " +
                                    "\t<P> " +
                                    "\tWeitere Bettw&auml;schen (пост<b class=\"udar\">е</b>льное бель<b class=\"udar\">ё</b>) sind: " +
                                    "\t<ul> " +
                                    "\t<li> " +
                                    "\tпростын<b class=\"udar\">я</b> - Betttuch\t " +
                                    "\t</li> " +
                                    "\t<li> " +
                                    "\tн<b class=\"udar\">а</b>волочка - Kissenbezug " +
                                    "\t</li></ul> " +
                                    "\t</P></td></tr></table>"},

                    {"<b>Kissen - под<b class=\"udar\">у</b>шка</b> ¼pad<b class=\"udar\">u</b>schka½<br>",

                            "<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>Substantiv под<b class=\"udar\">у</b>шка Femininum;<br> Plural: под<b class=\"udar\">у</b>шки" +
                                    "</td><td valign=\"top\"><u>Beispielsatz</u>:<br>На кров<b class=\"udar\">а</b>ти леж<b class=\"udar\">а</b>т  " +
                                    "\tдве под<b class=\"udar\">у</b>шки. ¼na krawati lishat dwje paduschki½<br>Auf dem Bett liegen zwei Kissen.</td></tr></table>" +
                                    "<br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br><P> " +
                                    "\tDas Wort под<b class=\"udar\">у</b>шка hat eine sehr interessante Geschichte und  " +
                                    "\tbesteht aus dem Pr&auml;fix под- und der Verkleinerungsform des Wortes  " +
                                    "\tухо (ушко) – also, bedeutet etwas, was man <i>\"unter die &Ouml;hrchen legt\"</i>." +
                                    "  " +
                                    "\t</P> " +
                                    "\t<P> " +
                                    "\tKissenbezug hei&szlig;t auf Russisch н<b class=\"udar\">а</b>волочка.  " +
                                    "\tWeitere Bettw&auml;schen (пост<b class=\"udar\">е</b>льное бель<b class=\"udar\">ё</b>) sind:\t " +
                                    "\t</P> " +
                                    "\t<ul> " +
                                    "\t<li> " +
                                    "\tпростын<b class=\"udar\">я</b> - Betttuch " +
                                    "\t</li> " +
                                    "\t<li> " +
                                    "\tпододе<b class=\"udar\">я</b>льник - Bettbezug  " +
                                    "\t</li> " +
                                    "\t</ul></td></tr></table>"},

                    {"<b>Nachttischchen - т<b class=\"udar\">у</b>мбочка</b> ¼t<b class=\"udar\">u</b>mbatschka½<br>",

                            "<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>Substantiv т<b class=\"udar\">у</b>мбочка Femininum;<br> " +
                                    "Plural т<b class=\"udar\">у</b>мбочки</td>" +
                                    "<td valign=\"top\"><u>Beispielsatz</u>:<br>Т<b class=\"udar\">у</b>мбочка " +
                                    "сто<b class=\"udar\">и</b>т <b class=\"udar\">о</b>коло кров<b class=\"udar\">а</b>ти. ¼tumbatschka stait okala krawati.½<br>Das " +
                                    "Nachttischchen steht neben dem Bett." +
                                    "</td>" +
                                    "</tr></table>" +
                                    "<br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br>M&ouml;bel im Schlafzimmer: " +
                                    "\t<ul> " +
                                    "\t<li> " +
                                    "\tкров<b class=\"udar\">а</b>ть - Bett " +
                                    "\t</li> " +
                                    "\t<li> " +
                                    "\tт<b class=\"udar\">у</b>мбочка - Nachttischchen " +
                                    "\t</li> " +
                                    "\t<li> " +
                                    "\tночн<b class=\"udar\">и</b>к - Nachtlampe  " +
                                    "\t</li> " +
                                    "\t</ul></td></tr></table>"},

                    {"<b>aufr&auml;umen - убир<b class=\"udar\">а</b>ть</b> ¼ubir<b class=\"udar\">a</b>t'½<br>",
                            "<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>Verb убир<b class=\"udar\">а</b>ть imperfektiv, e-Konjug.; <br> " +
                                    "\tperfektiv: убр<b class=\"udar\">а</b>ть</td>" +
                                    "<td valign=\"top\"><u>Beispielsatz</u>:<br>Я убир<b class=\"udar\">а</b>ю сво<b class=\"udar\">ю</b> к<b class=\"udar\">о</b>мнату. ¼ja ubiraju swaju komnatu½<br>Ich r&auml;ume mein Zimmer auf." +
                                    "</td>" +
                                    "</tr></table>" +
                                    "<br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br>\"убир<b class=\"udar\">а</b>ть\" benutzt man " +
                                    "auch in folgenden Redewendungen: " +
                                    "\t<ul> " +
                                    "\t<li> " +
                                    "\tубир<b class=\"udar\">а</b>ть со стол<b class=\"udar\">а</b> - den Tisch abdecken " +
                                    "\t</li> " +
                                    "\t<li> " +
                                    "\tубир<b class=\"udar\">а</b>ть пост<b class=\"udar\">е</b>ль  - das Bett machen " +
                                    "\t</li> " +
                                    "\t</ul> " +
                                    "\t<P> " +
                                    "\tUnter убир<b class=\"udar\">а</b>ть versteht man auch \"putzen\"  " +
                                    "\tmit einem Lappen (тр<b class=\"udar\">я</b>пка) und evtl. einer  " +
                                    "\tB&uuml;rste (щ<b class=\"udar\">ё</b>тка). " +
                                    "\t</P></td></tr></table>"},

                    {"<b>Fenster putzen - мыть <b class=\"udar\">о</b>кна</b> ¼m<b class=\"udar\">y</b>t' <b class=\"udar\">o</b>kna½<br>",

                            "<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>Substantiv <b class=\"udar\">о</b>кна Plural;  " +
                                    "\t<br>Singular: окн<b class=\"udar\">о</b> Neutrum;<br> " +
                                    "\tVerb мыть imperfektiv, unregelm&auml;&szlig;ig;<br>perfektiv: пом<b class=\"udar\">ы</b>ть" +
                                    "</td>" +
                                    "<td valign=\"top\"><u>Beispielsatz</u>:<br>Ты в<b class=\"udar\">ы</b>мыл <b class=\"udar\">о</b>кна? ¼ty myl okna½<br>Hast du die Fenster geputzt?" +
                                    "</td>" +
                                    "</tr></table>" +
                                    "<br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br>Das Wort \"мыть\" benutzt man " +
                                    "in folgenden Redewendungen: " +
                                    "\t<ul> " +
                                    "\t<li> " +
                                    "\tмыть пол - den Boden wischen " +
                                    "\t</li> " +
                                    "\t<li> " +
                                    "\tмыть пос<b class=\"udar\">у</b>ду - das Geschirr sp&uuml;len " +
                                    "\t</li> " +
                                    "\t<li> " +
                                    "\tмыть в<b class=\"udar\">а</b>нну - das Bad putzen " +
                                    "\t</li> " +
                                    "\t</ul> " +
                                    "\t<P> " +
                                    "\tZum Putzen, Wischen und Sp&uuml;len braucht man einen Lappen -  " +
                                    "\tтр<b class=\"udar\">я</b>пка und evtl. eine  " +
                                    "\tB&uuml;rste: щ<b class=\"udar\">ё</b>тка und einen  " +
                                    "\tEimer mit Wasser - ведр<b class=\"udar\">о</b> с вод<b class=\"udar\">о</b>й. " +
                                    "\t</P> " +
                                    "\t<P>So wird das Verb мыть konjugiert: " +
                                    "\t</P> " +
                                    "\t<ul> " +
                                    "\t<li>Gegenwart: я м<b class=\"udar\">о</b>ю, он м<b class=\"udar\">о</b>ет,  " +
                                    "\t\t\tон<b class=\"udar\">и</b> м<b class=\"udar\">о</b>ют</li> " +
                                    "\t<li>Vergangenheit: он мыл</li> " +
                                    "\t<li>Befehlsform: мой!</li> " +
                                    "\t</ul></td></tr></table>"},

                    {"<b>Staubsauger - пылес<b class=\"udar\">о</b>с</b> ¼pyliss<b class=\"udar\">o</b>ss½<br>",

                            "<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>Substantiv пылес<b class=\"udar\">о</b>с Maskulinum;<br>  " +
                                    "\tPlural: пылес<b class=\"udar\">о</b>сы" +
                                    "</td>" +
                                    "<td valign=\"top\"><u>Beispielsatz</u>:<br>Где сто<b class=\"udar\">и</b>т пылес<b class=\"udar\">о</b>с? ¼gdje stait pylissoss½<br>Wo steht der Staubsauger?" +
                                    "</td>" +
                                    "</tr></table>" +
                                    "<br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br>Das Wort пылес<b class=\"udar\">о</b>с stammt vom Wort пыль (Staub) ab.  " +
                                    "\tAndere W&ouml;rter sind: " +
                                    "\t<ul> " +
                                    "\t<li> " +
                                    "\tпылес<b class=\"udar\">о</b>сить - staubsaugen<br> " +
                                    "\t</li> " +
                                    "\t<li> " +
                                    "\tвытир<b class=\"udar\">а</b>ть пыль - abstauben<br> " +
                                    "\t</li> " +
                                    "\t</ul></td></tr></table>"},

                    {"<b>Blumen gie&szlig;en - полив<b class=\"udar\">а</b>ть цвет<b class=\"udar\">ы</b></b> ¼paliw<b class=\"udar\">a</b>t' zwit<b class=\"udar\">y</b>½<br>",

                            "<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>Substantiv цвет<b class=\"udar\">ы</b> Plural;<br> " +
                                    "Singular: цвет<b class=\"udar\">о</b>к (NICHT цвет!);<br> " +
                                    "\tVerb полив<b class=\"udar\">а</b>ть imperfektiv, e-Konjug.;<br> perfektiv: пол<b class=\"udar\">и</b>ть" +
                                    "</td>" +
                                    "<td valign=\"top\"><u>Beispielsatz</u>:<br>Я полив<b class=\"udar\">а</b>ю цвет<b class=\"udar\">ы</b> к<b class=\"udar\">а</b>ждый день. ¼ja paliwaju zwity kashdyj djen'½<br>" +
                                    "Ich gie&szlig;e die Blumen jeden Tag." +
                                    "</td>" +
                                    "</tr></table>" +
                                    "<br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br><P> " +
                                    "\tDie Blumen gie&szlig;t man mit einer Gie&szlig;kanne - л<b class=\"udar\">е</b>йка. <br> " +
                                    "\tЛ<b class=\"udar\">е</b>йка и  полив<b class=\"udar\">а</b>ть sind verwandt,  " +
                                    "\tobwohl es auf den ersten Blick unm&ouml;glich erscheint:  " +
                                    "\t</P> " +
                                    "\t<P> " +
                                    "\tполив<b class=\"udar\">а</b>ть (begie&szlig;en - Infinitiv) -> лить (gie&szlig;en - Infinitiv) ->  " +
                                    "\t</P> " +
                                    "\t<P> " +
                                    "\tлей (Gie&szlig;e! - Imperativ von лей) -> л<b class=\"udar\">е</b>йка (Gie&szlig;kanne - Substantiv) " +
                                    "\t</P></td></tr></table>"},

                    {"<b>Geschirr sp&uuml;len - мыть пос<b class=\"udar\">у</b>ду</b> ¼m<b class=\"udar\">y</b>t' pass<b class=\"udar\">u</b>du½<br>",

                            "<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>Substantiv пос<b class=\"udar\">у</b>да Femininum; <br> \tVerb мыть imperfektiv, unregelm&auml;&szlig;ig;<br> perfektiv: пом<b class=\"udar\">ы</b>ть" +
                                    "</td>" +
                                    "<td valign=\"top\"><u>Beispielsatz</u>:<br>Кто у вас м<b class=\"udar\">о</b>ет пос<b class=\"udar\">у</b>ду? ¼kto u wass moit passudu?½<br>Wer sp&uuml;lt bei " +
                                    "euch das Geschirr?" +
                                    "</td>" +
                                    "</tr></table>" +
                                    "<br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br>Rund um \"das Geschirr sp&uuml;len\": " +
                                    "\t<ul> " +
                                    "\t<li>\t " +
                                    "\tGeschirrsp&uuml;lmaschine - посудом<b class=\"udar\">о</b>ечная маш<b class=\"udar\">и</b>на " +
                                    "\t</li> " +
                                    "\t<li> " +
                                    "\tdas Geschirr abtrocknen - вытир<b class=\"udar\">а</b>ть пос<b class=\"udar\">у</b>ду " +
                                    "\t</li> " +
                                    "\t<li> " +
                                    "\tGeschirrtuch - кух<b class=\"udar\">о</b>нное полот<b class=\"udar\">е</b>нце " +
                                    "\t</li>\t " +
                                    "\t</ul> " +
                                    "\t\t\t<P>So wird das Verb мыть konjugiert: " +
                                    "\t</P> " +
                                    "\t<ul> " +
                                    "\t<li>Gegenwart: я м<b class=\"udar\">о</b>ю, он м<b class=\"udar\">о</b>ет,  " +
                                    "\t\t\tон<b class=\"udar\">и</b> м<b class=\"udar\">о</b>ют</li> " +
                                    "\t<li>Vergangenheit: он мыл</li> " +
                                    "\t<li>Befehlsform: мой!</li> " +
                                    "\t</ul></td></tr></table>"},

                    {"<b>W&auml;sche waschen - стир<b class=\"udar\">а</b>ть</b> ¼sstir<b class=\"udar\">a</b>t'½<br>",

                            "<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>Verb стир<b class=\"udar\">а</b>ть imperfektiv, e-Konjug.;<br> perfektiv: постир<b class=\"udar\">а</b>ть" +
                                    "</td>" +
                                    "<td valign=\"top\"><u>Beispielsatz</u>:<br>Как ты стир<b class=\"udar\">а</b>ешь бель<b class=\"udar\">ё</b>? ¼kak ty sstiraisch bil'jo½<br>Wie w&auml;schst du die W&auml;sche?" +
                                    "</td>" +
                                    "</tr></table>" +
                                    "<br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br>Von стир<b class=\"udar\">а</b>ть kommen auch andere W&ouml;rter: " +
                                    "\t<ul> " +
                                    "\t<li> " +
                                    "\tст<b class=\"udar\">и</b>рка - W&auml;sche, Waschen<br> " +
                                    "\t(Z.B.: Dein Hemd ist in der W&auml;sche. - <br> " +
                                    "\tТво<b class=\"udar\">я</b> футб<b class=\"udar\">о</b>лка в ст<b class=\"udar\">и</b>рке.) " +
                                    "\t</li> " +
                                    "\t<li> " +
                                    "\tстир<b class=\"udar\">а</b>льная маш<b class=\"udar\">и</b>на - Waschmaschine " +
                                    "\t</li> " +
                                    "\t<li> " +
                                    "\tстир<b class=\"udar\">а</b>льный порош<b class=\"udar\">о</b>к - Waschpulver (Waschmittel) " +
                                    "\t</li></ul></td></tr></table>"},

                    {"<b>b&uuml;geln - погл<b class=\"udar\">а</b>дить</b> ¼pagl<b class=\"udar\">a</b>dit'½<br>",

                            "<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br><P> " +
                                    "\tVerb погл<b class=\"udar\">а</b>дить perfektiv, i-Konjug. mit Kons. Wechsel; <br> " +
                                    "\timperfektiv: гл<b class=\"udar\">а</b>дить " +
                                    "\t</P></td><td valign=\"top\"><u>Beispielsatz</u>:<br>Погл<b class=\"udar\">а</b>дь мне, пож<b class=\"udar\">а</b>луйста,  " +
                                    "\tруб<b class=\"udar\">а</b>шку. ¼paglat' mnje pashalsta rubaschku½<br>Kannst du mir bitte das " +
                                    "Hemd b&uuml;geln?</td></tr></table>" +
                                    "<br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br>B&uuml;geln hei&szlig;t auf Russisch auch ут<b class=\"udar\">ю</b>жить,  " +
                                    "\tweil man das mit dem ут<b class=\"udar\">ю</b>г (B&uuml;geleisen) verrichtet.  " +
                                    "\tAndere \"B&uuml;gel-\" W&ouml;rter: " +
                                    "\t<ul> " +
                                    "\t<li> " +
                                    "\tB&uuml;geleisen - ут<b class=\"udar\">ю</b>г  " +
                                    "\t</li> " +
                                    "\t<li> " +
                                    "\tB&uuml;gelbrett - глад<b class=\"udar\">и</b>льная доск<b class=\"udar\">а</b> " +
                                    "\t</li> " +
                                    "\t<li> " +
                                    "\tKleiderb&uuml;gel - пл<b class=\"udar\">е</b>чики (immer Plural) " +
                                    "\t</li> " +
                                    "\t</ul></td></tr></table>"},

                    {"<b>Freizeit - своб<b class=\"udar\">о</b>дное вр<b class=\"udar\">е</b>мя</b> ¼sswab<b class=\"udar\">o</b>dnaje wr<b class=\"udar\">je</b>mja½<br>",

                            "<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>Substantiv вр<b class=\"udar\">е</b>мя Neutrum;<br> Plural: времен<b class=\"udar\">а</b>;<br> " +
                                    "\tAdjektiv своб<b class=\"udar\">о</b>дное Neutrum;<br> Maskulinum: своб<b class=\"udar\">о</b>дный" +
                                    "</td>" +
                                    "<td valign=\"top\"><u>Beispielsatz</u>:<br>Что ты д<b class=\"udar\">е</b>лаешь в своб<b class=\"udar\">о</b>дное вр<b class=\"udar\">е</b>мя? ¼schto ty djelaisch sswajo sswabodnaje " +
                                    "wrjemja½<br>Was machst du in deiner Freizeit?" +
                                    "</td>" +
                                    "</tr></table>" +
                                    "<br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br><P> " +
                                    "\tFreizeit nennt man auf Russisch auch дос<b class=\"udar\">у</b>г.  " +
                                    "\t</P> " +
                                    "\t<P> " +
                                    "\tMerken Sie sich: <br> " +
                                    "\t\"in der Freizeit\" hei&szlig;t  " +
                                    "\t<ul> " +
                                    "\t<li> " +
                                    "\t<b><u>в</u></b> своб<b class=\"udar\">о</b>дное вр<b class=\"udar\">е</b>мя " +
                                    "\t</li> " +
                                    "\t<li> " +
                                    "\t<b>aber:</b> <b><u>на</u></b> дос<b class=\"udar\">у</b>ге " +
                                    "\t " +
                                    "\t</li> " +
                                    "\t</ul></td></tr></table>"},

                    {"<b>Hobby - х<b class=\"udar\">о</b>бби</b> ¼ch<b class=\"udar\">o</b>bi½<br>",

                            "<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>Substantiv х<b class=\"udar\">о</b>бби Neutrum;<br> " +
                                    "\tDas Wort х<b class=\"udar\">о</b>бби wird nicht dekliniert:<br> " +
                                    "\tнет х<b class=\"udar\">о</b>бби, мн<b class=\"udar\">о</b>го х<b class=\"udar\">о</b>бби,  " +
                                    "\tс мо<b class=\"udar\">и</b>м х<b class=\"udar\">о</b>бби." +
                                    "</td>" +
                                    "<td valign=\"top\"><u>Beispielsatz</u>:<br>У теб<b class=\"udar\">я</b> есть х<b class=\"udar\">о</b>бби? ¼u tibja jest' chobbi?½<br>Hast du ein Hobby?" +
                                    "</td>" +
                                    "</tr></table>" +
                                    "<br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br>F&uuml;r das Wort Hobby gibt es auch ein russisches Wort: увлеч<b class=\"udar\">е</b>ние. Im Unterschied zum Wort  " +
                                    "\tх<b class=\"udar\">о</b>бби kann увлеч<b class=\"udar\">е</b>ние auch Leidenschaft und Zuneigung (auch zu einer Person) bedeuten. " +
                                    "\t<P> " +
                                    "\tHobby im Sinne von Zeitvertreib nennt man auf Russisch вр<b class=\"udar\">е</b>мяпрепровожд<b class=\"udar\">е</b>ние; ein langes  " +
                                    "\tSubstantiv, welches von der Redewendung stammt: \"провод<b class=\"udar\">и</b>ть вр<b class=\"udar\">е</b>мя\" - \"Zeit verbringen\".  " +
                                    "\t</P></td></tr></table>"},

                    {"<b>sich erholen - отдых<b class=\"udar\">а</b>ть</b> ¼ad:ych<b class=\"udar\">a</b>t'½<br>",

                            "<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>Verb отдых<b class=\"udar\">а</b>ть imperfektiv, e-Konjug.; <br> " +
                                    "\tperfektiv: отдохн<b class=\"udar\">у</b>ть.<br> " +
                                    "\tBitte beachten Sie, das Verb \"sich erholen\" ist nicht reflexiv im Russischen!" +
                                    "</td>" +
                                    "<td valign=\"top\"><u>Beispielsatz</u>:<br>Как ты отдых<b class=\"udar\">а</b>ешь? ¼kak ty ad:ychaisch½<br>Wie erholst du dich?" +
                                    "</td>" +
                                    "</tr></table>" +
                                    "<br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br>отдых<b class=\"udar\">а</b>ть (perf.: отдохн<b class=\"udar\">у</b>ть) kann auf Russisch sowohl eine kleine Ruhepause  " +
                                    "\tals auch Urlaub bedeuten. " +
                                    "\t<ul> " +
                                    "\t<li> " +
                                    "\tЯ отдохн<b class=\"udar\">у</b> немн<b class=\"udar\">о</b>го.  - Ich werde mich ein wenig hinlegen.  " +
                                    "\t</li> " +
                                    "\t<li> " +
                                    "\tЯ отдохн<b class=\"udar\">у</b>. - Ich erhole mich. " +
                                    "\t</li> " +
                                    "\t<li> " +
                                    "\tЯ отдых<b class=\"udar\">а</b>ю на м<b class=\"udar\">о</b>ре. - Ich verbringe meinen Urlaub am Meer. " +
                                    "\t</li> " +
                                    "\t</ul> " +
                                    "\tWelche &Uuml;bersetzung f&uuml;r das Wort отдых<b class=\"udar\">а</b>ть richtig ist,  " +
                                    "\tkann man nur aus dem Kontext erschlie&szlig;en." +
                                    "</td></tr></table>"},

                    {"<b>fernsehen - смотр<b class=\"udar\">е</b>ть телев<b class=\"udar\">и</b>зор</b> ¼ssmatr<b class=\"udar\">je</b>t' tiliw<b class=\"udar\">i</b>sar½<br>",

                            "<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>Substantiv  телев<b class=\"udar\">и</b>зор Maskulinum;<br>  " +
                                    "\tPlural: телев<b class=\"udar\">и</b>зоры;<br>  " +
                                    "\tVerb смотр<b class=\"udar\">е</b>ть imperfektiv, i-Konjug.;  " +
                                    "\t<br> perfektiv: посмотр<b class=\"udar\">е</b>ть" +
                                    "</td>" +
                                    "<td valign=\"top\"><u>Beispielsatz</u>:<br>Ты л<b class=\"udar\">ю</b>бишь смотр<b class=\"udar\">е</b>ть телев<b class=\"udar\">и</b>зор? ¼ty ljubisch ssmatrjet' tiliwisar?½<br>Siehst du gern fern?" +
                                    "</td>" +
                                    "</tr></table>" +
                                    "<br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br>\"Im Fernsehen\" kann man schauen: " +
                                    "\t<ul> " +
                                    "\t<li> " +
                                    "\tFilme - смотр<b class=\"udar\">е</b>ть ф<b class=\"udar\">и</b>льмы (по телев<b class=\"udar\">и</b>зору) " +
                                    "\t</li> " +
                                    "\t<li> " +
                                    "\tSendungen - смотр<b class=\"udar\">е</b>ть перед<b class=\"udar\">а</b>чи (по телев<b class=\"udar\">и</b>зору) " +
                                    "\t</li> " +
                                    "\t<li> " +
                                    "\tNachrichten - смотр<b class=\"udar\">е</b>ть н<b class=\"udar\">о</b>вости (по телев<b class=\"udar\">и</b>зору) " +
                                    "\t</li> " +
                                    "\t<li> " +
                                    "\tWerbung - смотр<b class=\"udar\">е</b>ть рекл<b class=\"udar\">а</b>му (по телев<b class=\"udar\">и</b>зору) " +
                                    "\t</li>  " +
                                    "\t</ul></td></tr></table>"},

                    {"<b>gerne basteln - люб<b class=\"udar\">и</b>ть мастер<b class=\"udar\">и</b>ть</b> ¼ljub<b class=\"udar\">i</b>t' masstir<b class=\"udar\">i</b>t'½<br>",

                            "<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>Verb люб<b class=\"udar\">и</b>ть (i-Konjug. mit Lautwechsel)<br>  " +
                                    "\t<i>plus</i> Infinitiv мастер<b class=\"udar\">и</b>ть" +
                                    "</td>" +
                                    "<td valign=\"top\"><u>Beispielsatz</u>:<br>Ты л<b class=\"udar\">ю</b>бишь мастер<b class=\"udar\">и</b>ть? ¼ty ljubisch masstjerit'½<br>Bastelst du gerne?" +
                                    "</td>" +
                                    "</tr></table>" +
                                    "<br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br><P>\"Etwas gerne machen\" wird auf Russisch mit dem Wort люб<b class=\"udar\">и</b>ть  " +
                                    "\t(lieben, m&ouml;gen) wiedergegeben.  " +
                                    "\tDanach folgt immer der Infinitiv. </P> " +
                                    "\t<P> " +
                                    "\tDie Russen basteln wirklich gerne. Die Handarbeit (рукод<b class=\"udar\">е</b>лие)   " +
                                    "\tist auch eine sehr beliebte Freizeitbesch&auml;ftigung (z.B. vor dem Fernsehen): " +
                                    "\t</P> " +
                                    "\t<ul> " +
                                    "\t<li>вяз<b class=\"udar\">а</b>ть (на сп<b class=\"udar\">и</b>цах) - stricken</li> " +
                                    "\t<li>вяз<b class=\"udar\">а</b>ть крючк<b class=\"udar\">о</b>м - h&auml;keln</li> " +
                                    "\t<li>шить - n&auml;hen</li> " +
                                    "\t<li>вышив<b class=\"udar\">а</b>ть - sticken</li> " +
                                    "\t</ul> " +
                                    "\t\t<P> " +
                                    "\tUnd so wird das Verb люб<b class=\"udar\">и</b>ть konjugiert: " +
                                    "\t</P> " +
                                    "\t<ul> " +
                                    "\t<li>Gegenwart: я люб<b>л</b><b class=\"udar\">ю</b>, он л<b class=\"udar\">ю</b>бит,  " +
                                    "\t\tон<b class=\"udar\">и</b> л<b class=\"udar\">ю</b>бят</li> " +
                                    "\t<li>Vergangenheit: он люб<b class=\"udar\">и</b>л</li> " +
                                    "\t</ul></td></tr></table>"},

                    {"<b>Briefmarken sammeln - собир<b class=\"udar\">а</b>ть м<b class=\"udar\">а</b>рки</b> ¼ssabir<b class=\"udar\">a</b>t' m<b class=\"udar\">a</b>rki½<br>",

                            "<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>Verb собир<b class=\"udar\">а</b>ть imperfektiv;" +
                                    "<br> " +
                                    "perfektiv: собр<b class=\"udar\">а</b>ть;<br> " +
                                    "\tSubstantiv м<b class=\"udar\">а</b>рки Plural;<br> " +
                                    "Singular: м<b class=\"udar\">а</b>рка Femininum; <br> " +
                                    "\tGenitiv Plural: мн<b class=\"udar\">о</b>го м<b class=\"udar\">а</b>р<b>о</b>к" +
                                    "</td>" +
                                    "<td valign=\"top\"><u>Beispielsatz</u>:<br>Я собир<b class=\"udar\">а</b>ю м<b class=\"udar\">а</b>рки. ¼ja ssabiraju marki½<br>Ich sammle Briefmarken." +
                                    "</td>" +
                                    "</tr></table>" +
                                    "<br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br><P> " +
                                    "\tMan sagt auch in diesem Fall коллекцион<b class=\"udar\">и</b>ровать (sammeln).  " +
                                    "\tUnd der Sammler hei&szlig;t: коллекцион<b class=\"udar\">е</b>р. " +
                                    "\tWas man so sammeln (собир<b class=\"udar\">а</b>ть oder коллекцион<b class=\"udar\">и</b>ровать) kann: " +
                                    "\t</P> " +
                                    "\t<ul> " +
                                    "\t<li> " +
                                    "\tBriefmarken - м<b class=\"udar\">а</b>рки " +
                                    "\t</li>\t " +
                                    "\t<li> " +
                                    "\tPostkarten - откр<b class=\"udar\">ы</b>тки " +
                                    "\t</li>\t " +
                                    "\t<li> " +
                                    "\tM&uuml;nzen - мон<b class=\"udar\">е</b>ты " +
                                    "\t</li>\t " +
                                    "\t<li> " +
                                    "\tStreichholzschachteln - сп<b class=\"udar\">и</b>чечные коробк<b class=\"udar\">и</b> " +
                                    "\t</li>\t " +
                                    "\t</ul></td></tr></table>"},

                    {"<b>Karten spielen - игр<b class=\"udar\">а</b>ть в к<b class=\"udar\">а</b>рты</b> ¼igr<b class=\"udar\">a</b>t' fk<b class=\"udar\">a</b>rty½<br>",

                            "<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>Verb игр<b class=\"udar\">а</b>ть imperfektiv, " +
                                    "e-Konjug.;<br>  " +
                                    "\tSubstantiv к<b class=\"udar\">а</b>рты Plural;<br> " +
                                    "\tигр<b class=\"udar\">а</b>ть в <i>plus</i> Spiel im Akkusativ" +
                                    "</td>" +
                                    "<td valign=\"top\"><u>Beispielsatz</u>:<br>Дав<b class=\"udar\">а</b>й игр<b class=\"udar\">а</b>ть в к<b class=\"udar\">а</b>рты! ¼dawaj igrat' fkarty½<br>Lass uns Karten spielen!" +
                                    "</td>" +
                                    "</tr></table>" +
                                    "<br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br>Man spielt auch andere Tischspiele gern: " +
                                    "\t<ul> " +
                                    "\t<li> " +
                                    "\tигр<b class=\"udar\">а</b>ть в ш<b class=\"udar\">а</b>хматы  - Schach spielen " +
                                    "\t</li> " +
                                    "\t<li> " +
                                    "\tигр<b class=\"udar\">а</b>ть в ш<b class=\"udar\">а</b>шки - Dame spielen " +
                                    "\t</li> " +
                                    "\t<li> " +
                                    "\tигр<b class=\"udar\">а</b>ть в к<b class=\"udar\">о</b>сти  - W&uuml;rfelspiel spielen " +
                                    "\t</li> " +
                                    "\t<li> " +
                                    "\tигр<b class=\"udar\">а</b>ть в компь<b class=\"udar\">ю</b>терные <b class=\"udar\">и</b>гры -  " +
                                    "\tComputerspiele spielen " +
                                    "\t</li> " +
                                    "\t</ul> " +
                                    "\t<P>Der Spielname steht immer im Akkusativ,  " +
                                    "\tauch bei der Frage: <br> " +
                                    "\tВо чт<b class=\"udar\">о</b> вы игр<b class=\"udar\">а</b>ете? - Was spielt ihr?</P></td></tr></table>"},

                    {"<b>Kreuzwortr&auml;tsel l&ouml;sen - разг<b class=\"udar\">а</b>дывать кроссв<b class=\"udar\">о</b>рды</b> ¼rasg<b class=\"udar\">a</b>dywat' krassw<b class=\"udar\">o</b>rdy½<br>",

                            "<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>Verb разг<b class=\"udar\">а</b>дывать imperfektiv, e-Konjug.;<br> " +
                                    "\tperfektiv: разгад<b class=\"udar\">а</b>ть;<br> " +
                                    "\tSubstantiv кроссв<b class=\"udar\">о</b>рды Plural; <br> " +
                                    "\tSingular: кроссв<b class=\"udar\">о</b>рд Maskulinum" +
                                    "</td>" +
                                    "<td valign=\"top\"><u>Beispielsatz</u>:<br>Я любл<b class=\"udar\">ю</b> разг<b class=\"udar\">а</b>дывать кроссв<b class=\"udar\">о</b>рды и суд<b class=\"udar\">о</b>ку. ¼ja ljublju rasgadywat' krasswordy i ssudoku½<br>Ich l&ouml;se gerne Kreuzwortr&auml;tsel und Sudoku." +
                                    "</td>" +
                                    "</tr></table>" +
                                    "<br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br>Was \"l&ouml;st\" man gerne: " +
                                    "\t<ul> " +
                                    "\t<li> " +
                                    "\tразг<b class=\"udar\">а</b>дывать заг<b class=\"udar\">а</b>дки - R&auml;tsel l&ouml;sen " +
                                    "\t</li> " +
                                    "\t<li> " +
                                    "\tразг<b class=\"udar\">а</b>дывать р<b class=\"udar\">е</b>бусы - Rebus, Bilderr&auml;tsel l&ouml;sen " +
                                    "\t</li> " +
                                    "\t<li> " +
                                    "\tразг<b class=\"udar\">а</b>дывать суд<b class=\"udar\">о</b>ку - Sudoku l&ouml;sen<br> " +
                                    "\t</li> " +
                                    "\t</ul></td></tr></table>"},

                    {"<b>Angeln gehen - ход<b class=\"udar\">и</b>ть на рыб<b class=\"udar\">а</b>лку</b> ¼chad<b class=\"udar\">i</b>t' na ryb<b class=\"udar\">a</b>lku½<br>",

                            "<table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Grammatisch gesehen</u>:<br>Verb ход<b class=\"udar\">и</b>ть (nicht zielorientiert) на <i>plus</i> Akkusativ;<br>    " +
                                    "\tSubstantiv рыб<b class=\"udar\">а</b>лка Femininum" +
                                    "</td>" +
                                    "<td valign=\"top\"><u>Beispielsatz</u>:<br>Я любл<b class=\"udar\">ю</b> ход<b class=\"udar\">и</b>ть на рыб<b class=\"udar\">а</b>лку. ¼ja ljublju chadit' na rybalku½<br>Ich gehe gerne angeln." +
                                    "</td>" +
                                    "</tr></table>" +
                                    "<br><table border=\"0\" width=\"100%\"><tr><td valign=\"top\"><u>Einen Schritt weiter:</u><br>Beliebte Freizeitaktivit&auml;ten im Freien: " +
                                    "\t<ul> " +
                                    "\t<li> " +
                                    "\tangeln gehen - ход<b class=\"udar\">и</b>ть на рыб<b class=\"udar\">а</b>лку (oder рыб<b class=\"udar\">а</b>чить)<br> " +
                                    "\t(Fischen - рыб<b class=\"udar\">а</b>лка) " +
                                    "\t</li>  " +
                                    "\t<li> " +
                                    "\tauf Jagd gehen - ход<b class=\"udar\">и</b>ть на ох<b class=\"udar\">о</b>ту (oder ох<b class=\"udar\">о</b>титься)<br> " +
                                    "\t(Jagd - ох<b class=\"udar\">о</b>та) " +
                                    "\t</li> " +
                                    "\t<li> " +
                                    "\tPilze, Beeren sammeln – собир<b class=\"udar\">а</b>ть гриб<b class=\"udar\">ы</b>, <b class=\"udar\">я</b>годы " +
                                    "\t</li> " +
                                    "\t<li> " +
                                    "\tim Garten arbeiten - раб<b class=\"udar\">о</b>тать в сад<b class=\"udar\">у</b> " +
                                    "\t</li> " +
                                    "\t<li> " +
                                    "\tjoggen - б<b class=\"udar\">е</b>гать (oder заним<b class=\"udar\">а</b>ться б<b class=\"udar\">е</b>гом) " +
                                    "\t</li> " +
                                    "\t</ul></td></tr></table>"},

            };
}
