package com.allarel.dawn.aigc.wallet.module

// 充值相關
interface IWalletBuy {

}
