/*
 * Holds a Retrofit client for the OSS endpoints, built from the inherited Retrofit setup.
 */
package com.allarel.dawn.aigc.base.utils.oss

import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel

class OSSViewModel : BaseNoMVIViewModel() {

    companion object {
        private const val TAG = "OSSViewModel"
    }

    var apiService = createApiService(IOSSService::class.java)

}
