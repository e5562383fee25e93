/*
 * Derives a Canadian locale tag or language code from the default locale. The ISO3 language fra or
 * fre yields French and anything else English. The three methods differ only in the form of their
 * output.
 */
package app.serialization;

import java.util.Locale;

public abstract class LocaleUtils {
	public static String getLocaleCanada() {
		String locale = 
				Locale.getDefault().getISO3Language().matches("fr[ae]") ?
						"fr-CA" : 
						"en-CA"; 
		return locale;
	}

	public static String getLanguageCode() {
		String code =
				Locale.getDefault().getISO3Language().matches("fr[ae]") ?
						"fr" : 
						"en";
		return code;		
	}	

	public static String getLocaleCanadaLower() {
		String locale = 
				Locale.getDefault().getISO3Language().matches("fr[ae]") ?
						"fr-ca" : 
						"en-ca"; 
		return locale;
	}
}
