package com.Velvoro.Phone.X12.Camera.Pro.InMobi;

public class Constants {

    //Change banner size here
    public static final int BANNER_WIDTH = 320;
    public static final int BANNER_HEIGHT = 50;
}
