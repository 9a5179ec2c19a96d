/*
 * Holds four integer reminder settings, func1 to func4, with getters, setters and a toString that
 * prints all four. PushApi's selective-reminder query parses its result into this type. Any field
 * the parsed data leaves unset stays 0.
 */
package com.calsalio.linnei.ui.activity.msg;

public class MsgSetModel {

    private int func1;
    private int func2;
    private int func3;
    private int func4;

    public void setFunc1(int func1) {
        this.func1 = func1;
    }

    public void setFunc2(int func2) {
        this.func2 = func2;
    }

    public void setFunc3(int func3) {
        this.func3 = func3;
    }

    public void setFunc4(int func4) {
        this.func4 = func4;
    }

    public int getFunc1() {
        return func1;
    }

    public int getFunc2() {
        return func2;
    }

    public int getFunc3() {
        return func3;
    }

    public int getFunc4() {
        return func4;
    }

    @Override
    public String toString() {
        return "MsgSetModel{" +
                "func1=" + func1 +
                ", func2=" + func2 +
                ", func3=" + func3 +
                ", func4=" + func4 +
                '}';
    }
}
