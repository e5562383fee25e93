/*
 * Classifies an ad offset string as PRE, MID, POST, API or UNKNOWN.
 */
package ads.model;

import java.util.Locale;

public enum AdPosition {
    PRE,
    MID,
    POST,
    API,
    UNKNOWN;

    /**
     * Names match case-insensitively. Otherwise "25%" or a positive number gives MID, zero or a
     * negative number gives PRE, and anything else gives UNKNOWN. Null text throws, because the
     * outer catch only handles IllegalArgumentException.
     */
    public static AdPosition parse(String offset) {
        try{
            return valueOf(offset.toUpperCase(Locale.US));
        }catch (IllegalArgumentException e){
            e.printStackTrace();
            if(offset.endsWith("%")) {
                return MID;
            }
            try{
                if(Double.parseDouble(offset) > 0) {
                    return MID;
                }else{
                    return PRE;
                }

            }catch (NumberFormatException e2){
                e2.printStackTrace();
                return UNKNOWN;

            }
        }
    }
}
