package com.allarel.dawn.aigc.wallet.module

// 数据处理
interface IWalletData {

}
