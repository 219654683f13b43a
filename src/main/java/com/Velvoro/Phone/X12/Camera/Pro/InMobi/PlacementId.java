package com.Velvoro.Phone.X12.Camera.Pro.InMobi;

public interface PlacementId {

    //Your full screen ad placement ID on the InMobi dashboard goes here
    long YOUR_FULL_PLACEMENT_ID = 0L;

    //Your banner ad placement ID on the InMobi dashboard goes here
    long YOUR_BANNER_PLACEMENT_ID = 0L;

}
