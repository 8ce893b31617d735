/*
 * Places fragments into containers and passes results between fragments and activities through the
 * FragmentManager result API. A result travels as a Bundle whose "result" string holds the JSON of
 * a CommonResult. setFragmentResult writes it with success true. Each setFragmentCallback parses
 * it back with a reified type token and turns a missing, empty or unparsable payload into
 * CommonResult(false, null). Sender and listener must use the same request key on the same
 * FragmentManager: the fragment's parent manager for the fragment overloads,
 * supportFragmentManager for the activity overload.
 */
package com.allarel.dawn.aigc.base.utils

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import com.google.gson.reflect.TypeToken
import com.allarel.dawn.aigc.base.CommonResult
import com.allarel.dawn.aigc.base.utilcode.util.GsonUtils
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object FragmentUtils {
    const val TAG = "FragmentUtils"
    fun getType(data: Any): Type {
        // Reads the first type argument of the runtime class's generic superclass; the cast throws
        // ClassCastException when that superclass is not parameterized.
        val type = (data.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        // With more than one type argument, the first must itself be generic and its own first
        // argument is returned, so Base<List<User>, X> yields User; with one argument, Base<User>
        // yields User directly.
        val result = if ((data.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments.size > 1) {
            if (type is ParameterizedType) {
                type.actualTypeArguments[0]
            } else {
                throw IllegalStateException("没有填写泛型参数")
            }
        } else {
            type
        }
        Logger.d(TAG, "getType type=$type")
        return result
    }

    /**
     * 注入Fragment
     */
    fun injectFragment(activity: FragmentActivity, contentId:Int,targetFragmentTag: String?, targetFragment: Fragment) {
        // A non-null tag first removes any fragment already under that tag in its own transaction,
        // so a repeated call replaces instead of stacking; lookup errors are only printed.
        if (targetFragmentTag != null) {
            try {
                val fragmentItem = activity.supportFragmentManager.findFragmentByTag(targetFragmentTag)
                if (fragmentItem != null) {
                    activity.supportFragmentManager.beginTransaction().remove(fragmentItem).commitAllowingStateLoss()
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
        // commitAllowingStateLoss permits committing after the activity saved its state, but the
        // change may be lost if that state is restored; the tag doubles as the back-stack name, so
        // Back pops this add.
        activity.supportFragmentManager
            .beginTransaction()
            .add(contentId, targetFragment, targetFragmentTag)
            .addToBackStack(targetFragmentTag)
            .commitAllowingStateLoss()
    }

    /**
     * 注入Fragment
     */
    fun injectSystemRoomFragment(fragmentManager: FragmentManager, targetFragmentTag: String?, targetFragment: Fragment) {
        // Adds over the whole window content, and unlike injectFragment removes nothing already
        // registered under the tag.
        fragmentManager
            .beginTransaction()
            .add(android.R.id.content, targetFragment, targetFragmentTag)
            .addToBackStack(targetFragmentTag)
            .commitAllowingStateLoss()
    }

    /**
     * 设置Fragment结果回调[Fragment]
     * @param fragment
     * @param request String 请求码
     * @param resultBlock Function1<CommonResult<T>, Unit> 结果回调
     */
    inline fun <reified T> setFragmentCallback(
        fragment: Fragment,
        request:String = fragment.javaClass.simpleName,
        crossinline resultBlock: (CommonResult<T>) -> Unit
    ) {
        Logger.d(TAG, "setFragmentCallback,request=$request,fragment=$fragment")
        // The extension listens on the fragment's parentFragmentManager with the fragment as
        // lifecycle owner; reified T keeps the caller's concrete type in the TypeToken, and
        // crossinline is needed because resultBlock runs inside this lambda.
        fragment.setFragmentResultListener(request) { requestKey, bundle ->
            val resultJson = bundle.getString("result")
            if(resultJson.isNullOrEmpty()){
                resultBlock.invoke(CommonResult(false, null))
            }else{
                try {
                    CommonResult<T>()
                    val t = GsonUtils.fromJson<CommonResult<T>>(resultJson, object : TypeToken<CommonResult<T>>() {}.type)
                    resultBlock.invoke(t as CommonResult<T>)
                }catch (e:Exception){
                    e.printStackTrace()
                    resultBlock.invoke(CommonResult(false, null))
                }
            }
        }
    }

    /**
     * 设置Fragment结果[Fragment]
     * @param fragment
     * @param request String 请求码
     * @param data T? 结果数据
     */
    fun <T> setFragmentResult(fragment: Fragment, request:String, data:T?=null) {
        Logger.d(TAG, "setFragmentResult,request=$request,data=$data,fragment=$fragment")
        val bundle = Bundle()
        // Null data still reports success, since the wrapper always carries true.
        bundle.putString("result", GsonUtils.toJson(CommonResult(true,data)))
        fragment.setFragmentResult(request, bundle)
    }

    /**
     * 设置Fragment结果回调[FragmentActivity]
     * @param activity FragmentActivity
     * @param request String 请求码
     * @param resultBlock Function1<CommonResult<T>, Unit> 结果回调
     */
    inline fun <reified T> setFragmentCallback(
        activity:FragmentActivity,
        request: String,
        crossinline resultBlock: CommonResult<T>.() -> Unit
    ) {
        Logger.d(TAG, "setFragmentCallback,request=$request,activity=$activity")
        // With the activity as lifecycle owner, results arrive only while it is at least started
        // and the listener is dropped on destroy; fragments added directly to the activity, as
        // injectFragment does, send on this same manager.
        activity.supportFragmentManager.setFragmentResultListener(request, activity) { requestKey, bundle ->
            val resultJson = bundle.getString("result")
            Logger.d(TAG, "setFragmentCallback,result=$resultJson,requestKey=$requestKey")
            if(resultJson.isNullOrEmpty()){
                resultBlock.invoke(CommonResult(false, null))
            }else{
                try {
                    val t = object : TypeToken<CommonResult<T>>() {}.type
                    val result:CommonResult<T> = GsonUtils.fromJson<CommonResult<T>>(resultJson, t)as CommonResult<T>
                    resultBlock.invoke(result)
                } catch (e: Exception) {
                    e.printStackTrace()
                    resultBlock.invoke(CommonResult(false, null))
                }
            }
        }
    }
}
