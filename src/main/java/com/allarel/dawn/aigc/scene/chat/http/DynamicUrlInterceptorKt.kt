package com.allarel.dawn.aigc.scene.chat.http
