/*
 * Groups a list of ConditionInstancesModel entries under one relation string that states how the
 * conditions combine.
 */
package com.calsalio.clife.model.scene;

import java.io.Serializable;
import java.util.List;

/**
 * 联动Model<br>
 */

public class ConditionModel implements Serializable {

    /**
     * serialVersionUID:序列版本号.
     */
    private static final long serialVersionUID = 1L;
    private String conditionRelation; // 条件关系 ：与、或
    /**
     * The list reference is stored and returned without copying, and it is null until
     * setConditionInstances runs.
     */
    private List<ConditionInstancesModel> conditionInstances; // 联动条件列表

    public String getConditionRelation() {
        return conditionRelation;
    }

    public void setConditionRelation(String conditionRelation) {
        this.conditionRelation = conditionRelation;
    }

    public List<ConditionInstancesModel> getConditionInstances() {
        return conditionInstances;
    }

    public void setConditionInstances(List<ConditionInstancesModel> conditionInstances) {
        this.conditionInstances = conditionInstances;
    }

}
