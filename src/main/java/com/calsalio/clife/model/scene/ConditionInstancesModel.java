/*
 * Describes one linkage condition: the option it applies to, the condition name, an operator code,
 * a value and a unit code. ConditionModel groups a list of these under one relation, and this
 * class only stores and returns the strings.
 */
package com.calsalio.clife.model.scene;

import java.io.Serializable;

/**
 * 联动条件Model<br>
 */

public class ConditionInstancesModel implements Serializable {
    /**
     * serialVersionUID:序列版本号.
     */
    private static final long serialVersionUID = 1L;

    private String conditionOptionName;//那个选项的code
    private String conditionName; //条件名称
    private String operatorCode; //操作符
    /**
     * The value is held as text whatever the unit, so any numeric comparison needs it converted
     * first.
     */
    private String conditionValueStr; //值
    /**
     * unitCode has no field comment or default and stays null until setUnitCode is called.
     */
    private String unitCode;

    public String getConditionOptionName() {
        return conditionOptionName;
    }

    public void setConditionOptionName(String conditionOptionName) {
        this.conditionOptionName = conditionOptionName;
    }

    public String getConditionName() {
        return conditionName;
    }

    public void setConditionName(String conditionName) {
        this.conditionName = conditionName;
    }

    public String getOperatorCode() {
        return operatorCode;
    }

    public void setOperatorCode(String operatorCode) {
        this.operatorCode = operatorCode;
    }

    public String getConditionValueStr() {
        return conditionValueStr;
    }

    public void setConditionValueStr(String conditionValueStr) {
        this.conditionValueStr = conditionValueStr;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

}
