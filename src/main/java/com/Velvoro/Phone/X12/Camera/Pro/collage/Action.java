/*
 * Declares two public String constants, ACTION_PICK and ACTION_MULTIPLE_PICK, each holding a fully
 * qualified intent action name.
 */
package com.Velvoro.Phone.X12.Camera.Pro.collage;

public class Action {

    public static final String ACTION_PICK = "com.bbselfie.bperfectselfiecam.ACTION_PICK";
    public static final String ACTION_MULTIPLE_PICK = "com.bbselfie.bperfectselfiecam.ACTION_MULTIPLE_PICK";

}
