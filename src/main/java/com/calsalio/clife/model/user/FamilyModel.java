/*
 * Read-only holder for a list of houses, each carrying its own rooms. The list has no setter.
 */
package com.calsalio.clife.model.user;

import java.io.Serializable;
import java.util.List;

/**
 * 家庭
 */
public class FamilyModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<HouseModel> houses;

    public List<HouseModel> getHouses() {
        return houses;
    }
}
