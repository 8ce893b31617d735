// Stands in for uCrop's UCropDevelopConfig (not served): the image engine the crop screen may use.
package com.yalantis.ucrop;

import com.luck.picture.lib.engine.ImageEngine;

public class UCropDevelopConfig {
    public static ImageEngine imageEngine;
}
