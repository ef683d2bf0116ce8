// Stand-in for the vendor cleaning SDK: the rule/language data update. No server is contacted here: doUpdate answers 0 (nothing updated).
package com.qihoo.cleandroid.sdk.i.update;

public interface IUpdate {
    /** 1 = data updated, 0 = nothing updated. */
    int doUpdate();
}
