/*
 * A read-only holder for one recommendation response: an experience string, a success string, and
 * the list of next recommendations.
 */
package tv.iris.brightcove;

import java.util.ArrayList;

final class IrisResponseJsonDto {
    public String getExperience() {
        return experience;
    }
    
    /**
     * Returns the stored list itself, so any change a caller makes shows up in this object.
     */
    public ArrayList<RecommendationJsonDto> getNext() {
        return next;
    }

    @Override
    public String toString() {
        return "ClassPojo [next = "+next+", experience = "+experience+", success = "+success+"]";
    }

    public String getSuccess() {
        return success;
    }
    private String experience;
    private ArrayList<RecommendationJsonDto> next;
    private String success;
}
