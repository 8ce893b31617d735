package com.allarel.dawn.aigc.wallet.module

// 头部信息
interface IWalletTop {

}
