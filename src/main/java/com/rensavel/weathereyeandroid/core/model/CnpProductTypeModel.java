/*
 * Represents one product, built from its product id and position, with the rule models attached to
 * it. createFromProductId builds the model, setCnpProductRuleModels attaches its rules, and the
 * rules are read back either sorted by index or sorted and then filtered against the chosen
 * temperature and distance units. getMetriquedOrderedCnpProductRuleModels calls
 * getOrderedCnpProductRuleModels before filtering, so the filtered output keeps the sorted order.
 */
package com.rensavel.WeatherEyeAndroid.core.model;

import com.rensavel.weathereyeandroid.core.setting.Temperature;
import com.rensavel.weathereyeandroid.core.setting.Unit;

import java.util.ArrayList;
import java.util.List;

public class CnpProductTypeModel {

    private List<CnpProductRuleModel> cnpProductRuleModels;

    private CnpProductType cnpProductType;

    private int index;

    private String productId;

    /**
     * Returns null for an id that CnpProductType maps to Unknown, so callers must check the
     * result; the rule list stays null until setCnpProductRuleModels is called.
     */
    public static CnpProductTypeModel createFromProductId(String productId, int index){

        CnpProductType cnpProductType = CnpProductType.fromProductId(productId);

        CnpProductTypeModel cnpProductTypeModel = null;

        if(cnpProductType != CnpProductType.Unknown){

            cnpProductTypeModel = new CnpProductTypeModel();
            cnpProductTypeModel.cnpProductType = cnpProductType;
            cnpProductTypeModel.productId = productId;
            cnpProductTypeModel.index = index;
        }

        return cnpProductTypeModel;
    }

    public List<CnpProductRuleModel> getCnpProductRuleModels() {
        return cnpProductRuleModels;
    }

    public CnpProductType getCnpProductType() {
        return cnpProductType;
    }

    public int getIndex() {
        return index;
    }

    /**
     * The result is a new list, so the stored rules are neither reordered nor changed.
     */
    public List<CnpProductRuleModel> getMetriquedOrderedCnpProductRuleModels(Temperature temperature, Unit distance){

        ArrayList<CnpProductRuleModel> rules = new ArrayList<>();

        List<CnpProductRuleModel> orderedRules = getOrderedCnpProductRuleModels();

        // keep only the rules that have no unit or match the chosen units
        if(orderedRules.size() > 0){
            for(CnpProductRuleModel model : orderedRules){
                // Temperature units are checked only against the temperature setting and distance
                // units only against the distance setting. A rule with unit Unknown matches no
                // case and is dropped, as is a rule whose unit differs from the chosen one, such
                // as TempImperial while Celcius is selected.
                switch(model.getUnit()){
                    case NoUnit:
                        rules.add(model);
                        break;
                    case TempMetric:
                        if(temperature == Temperature.Celcius)
                            rules.add(model);
                        break;
                    case TempImperial:
                        if(temperature == Temperature.Fahrenheit)
                            rules.add(model);
                        break;
                    case Metric:
                        if(distance == Unit.Metric)
                            rules.add(model);
                        break;
                    case Imperial:
                        if(distance == Unit.Imperial)
                            rules.add(model);
                        break;
                }
            }
        }

        return rules;
    }

    /**
     * Returns a new list that is empty when no rules are set, so callers can iterate it without a
     * null check.
     */
    public List<CnpProductRuleModel> getOrderedCnpProductRuleModels(){

        ArrayList<CnpProductRuleModel> orderedRules = new ArrayList<>();

        // insertion sort by rule index, equal indexes keep their original order
        if(cnpProductRuleModels != null && cnpProductRuleModels.size() > 0){
            for(CnpProductRuleModel model : cnpProductRuleModels){

                int index = model.getIndex();
                int orderedRulesCount = orderedRules.size();
                int indexOfInsert = 0;
                boolean validInsert = true;
                // Counts entries whose index is at or below the new one and stops at the first
                // larger index; with existing indexes 1, 3, 3, 5 and a new rule at 3,
                // indexOfInsert becomes 3, placing it after both 3s and before 5.
                for(int i = 0; i < orderedRulesCount && validInsert; i++){
                    if(orderedRules.get(i).getIndex() <= index){
                        indexOfInsert++;
                    }else{
                        validInsert = false;
                    }
                }

                // When no existing entry has a larger index, indexOfInsert equals the list size
                // and the rule is appended instead.
                if(indexOfInsert < orderedRulesCount){
                    orderedRules.add(indexOfInsert, model);
                }else{
                    orderedRules.add(model);
                }
            }
        }

        return orderedRules;
    }

    public String getProductId() {
        return productId;
    }

    public void setCnpProductRuleModels(List<CnpProductRuleModel> cnpProductRuleModels) {
        this.cnpProductRuleModels = cnpProductRuleModels;
    }

    public void setCnpProductType(CnpProductType cnpProductType) {
        this.cnpProductType = cnpProductType;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
