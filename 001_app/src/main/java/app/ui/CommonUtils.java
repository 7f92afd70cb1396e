package app.ui;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.URL;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ImageIcon;

import app.trainer.Starter;

public final class CommonUtils {

	public static final Properties loadProperties(File     f) {
		
		if (f == null) {
			return null;
		}
		if (!f.exists()) {
		    return null;
		}
		
		Properties result = new Properties();
		FileInputStream fileInputStream = null;

		boolean error = false;
		try {
			fileInputStream = new FileInputStream(f);
		    result.load(fileInputStream);
		} catch (Exception e) {
		    error = true;
		} finally {
		    if(fileInputStream != null) {
			try { fileInputStream.close(); } catch (Exception e1) {}
		    }
		}
		if (error) {
		    return null;
		}
		return result;
	}
	
	// Tries the user file first and falls back to the global file if that cannot be written.
	public static final boolean saveSetting(String key, String value, String userFilePath, String globalFilePath) {

		File   globalFile     = new File(globalFilePath);
		File   userFile       = new File(userFilePath);

		boolean status        = false;

		Properties properties = loadProperties(userFile);
	
		if (properties == null) {
			properties = new Properties();
		}

		properties.put(key, value);
		status = storeProperties(userFile, properties);
		if (status) {
		    return true;
		}

		properties = loadProperties(globalFile);
		if (properties == null) {
			properties = new Properties();
		}

		properties.put(key, value);
		status = storeProperties(globalFile, properties);
		if (status) {
		    return true;
		}
		
		return false;
	}

	private static final boolean storeProperties(File file, Properties properties) {

		boolean status    = false;

		System.out.println("file=" + file);
		try {
		    	System.out.println("file.getParentFile()=" + file.getParentFile());
			if (file.getParentFile() != null) {
			    file.getParentFile().mkdirs();
			    status = file.getParentFile().exists();
			}
		} catch (Exception e) {
		    	return false;
		}
		    	System.out.println("status=" + status);
		if (!status) {
		    	return false;
		}
		
		try {
			properties.store(new FileOutputStream(file), 
					         " This file is automatically created. DO NOT EDIT!");
			return true;
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public static final String formatTwoDigits(long value) {
		if (value < 10) {
			return "0" + value;
		} else {
			return "" + value;
		}
	}

	
	public static final ImageIcon loadIcon(String strPath, String strName) {
	    URL url = Starter.class.getResource("/rus/resources/" + strPath);


		return new ImageIcon(url, null);
	}
	
	public static Vector parseStringList(String text) {
		StringTokenizer tokenizer = new StringTokenizer(text, ",");
		int count = tokenizer.countTokens();
		Vector result = new Vector(count);
		for (int i = 0; i < count; i++) {
			result.add(tokenizer.nextToken());
		}
		return result;
		
	}

	public static Vector parseIntList(String text) {
		StringTokenizer tokenizer = new StringTokenizer(text, ",");
		int count = tokenizer.countTokens();
		Vector result = new Vector(count);
		for (int i = 0; i < count; i++) {
			result.add(Integer.valueOf(Integer.parseInt(tokenizer.nextToken())));
		}
		return result;
		
	}

	public static String joinList(Vector list) {

		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < list.size(); i++) {
			buffer.append(list.get(i).toString());
			if (i != list.size() - 1) {
				buffer.append(",");
			}
		}
		return buffer.toString();
	}

	public static final String formatDate(String format, Date date) {
		SimpleDateFormat f = new SimpleDateFormat(format);
		try {
			return f.format(date);
		} catch (Exception e) {
			return "";
		}
	}

	public static final String sha1Hex(String text) {
		StringBuffer buffer = null;
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA");
			digest.update(text.getBytes());
			byte[] bytes = digest.digest();
			buffer = new StringBuffer(2*bytes.length);
	    	for (byte b : bytes) {
	    		int n = b;
	    		if ( n < 0) 
	    			n += 256;
	    		if ( n < 16) 
	    			buffer.append ( "0" );
	    		buffer.append( Integer.toHexString ( n ) );
	    	}
		} catch (Exception e) {
		}
		if (buffer == null) {
			return null;
		}
    	return buffer.toString();
	}
}
