/*
 * Builds a read-only rule entry from a rule id, a position index and a unit string, storing the
 * parsed rule and unit enums alongside the raw id.
 */
package com.rensavel.WeatherEyeAndroid.core.model;

public class CnpProductRuleModel {

    private CnpProductRule cnpProductRule;

    /**
     * Position used by CnpProductTypeModel to order the rules of a product, lower values first.
     */
    private int index;

    private String ruleId;

    private CnpProductRuleUnit unit;

    /**
     * fromRuleId returns Unknown rather than null, so a model is built for any id; an id such as
     * "X1" yields rule Unknown with ruleId "X1" kept as given, and the unit text is parsed
     * separately.
     */
    public static CnpProductRuleModel createCnpProductRuleModel(String ruleId, int index, String unit){

        CnpProductRuleModel cnpProductRuleModel = null;

        CnpProductRule cnpProductRule = CnpProductRule.fromRuleId(ruleId);

        if(cnpProductRule != null){

            cnpProductRuleModel = new CnpProductRuleModel();
            cnpProductRuleModel.cnpProductRule = cnpProductRule;
            cnpProductRuleModel.ruleId = ruleId;
            cnpProductRuleModel.index = index;
            cnpProductRuleModel.unit = CnpProductRuleUnit.fromString(unit);
        }

        return cnpProductRuleModel;
    }

    public CnpProductRule getCnpProductRule() {
        return cnpProductRule;
    }

    public int getIndex() {
        return index;
    }

    public String getRuleId() {
        return ruleId;
    }

    public CnpProductRuleUnit getUnit() {
        return unit;
    }
}
