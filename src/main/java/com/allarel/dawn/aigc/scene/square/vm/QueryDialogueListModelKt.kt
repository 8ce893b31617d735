package com.allarel.dawn.aigc.scene.square.vm
