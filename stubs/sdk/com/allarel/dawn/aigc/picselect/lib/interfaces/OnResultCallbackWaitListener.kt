// Stands in for the PictureSelector fork's result listener that keeps the picker open (behind a
// preview) until the caller closes it.
package com.allarel.dawn.aigc.picselect.lib.interfaces

import com.luck.picture.lib.interfaces.OnResultCallbackListener

interface OnResultCallbackWaitListener<T> : OnResultCallbackListener<T>
