/*
 * Holds a loaded grid pattern: a pattern type, a maximum span count and the ordered cards from the
 * "cards" key. GridLayoutPatternUtils indexes those cards by position, and unknown JSON keys are
 * ignored.
 */
package com.rensavel.weathereyeandroid.core.setting.pelnobex;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)

public class PelnoBex {

    @JsonProperty("patternType")
    String patternType;

    /**
     * Stays 0 when the JSON omits the key, because the field is a primitive.
     */
    @JsonProperty("maxSpanCount")
    int maxSpanCount;

    @JsonProperty("cards")
    List<PelnoBexCard> cardList;

    public String getPatternType() {
        return patternType;
    }

    public List<PelnoBexCard> getCardList() {
        return cardList;
    }

    public int getMaxSpanCount() {
        return maxSpanCount;
    }

    public void setCardList(List<PelnoBexCard> cardList) {
        this.cardList = cardList;
    }

    public void setMaxSpanCount(int maxSpanCount) {
        this.maxSpanCount = maxSpanCount;
    }

    public void setPatternType(String patternType) {
        this.patternType = patternType;
    }

}
