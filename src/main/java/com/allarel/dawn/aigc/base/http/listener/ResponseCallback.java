/*
 * Abstract result listener for the OkHttp helpers: subclasses handle a parsed T in onSuccess and a
 * Resource.Error in onFailed, while getType reads the subclass's type argument by reflection so
 * the parser knows what to build.
 */
package com.allarel.dawn.aigc.base.http.listener;

import com.allarel.dawn.aigc.base.http.bean.Resource;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 *
 * 该类使其子类支持泛型方法
 * @param <T>
 * ResponseCallback<DataBean.RespGenerateConsult> respGenerateLocalCallback = new ResponseCallback<DataBean.RespGenerateConsult>() {
 *             @Override
 *             void onSuccess(DataBean.RespGenerateConsult response) {
 *
 *             }
 *
 *             @Override
 *             void onFailed(Resource.Error error) {
 *
 *             }
 *         };
 *
 */
public abstract class ResponseCallback<T> {
    /**
     * Called only when the body parsed into T and its ApiResponse code was 0.
     */
    public abstract void onSuccess(T response);

    public abstract void onFailed(Resource.Error error);

    //该方法获返回参数类型
    public final Type getType(){
        //获取参数类型
        Type type = ((ParameterizedType)getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        //获取泛型中具体的实体类型 例：List<person>  泛型中是个List
        Type[] types =  ((ParameterizedType)getClass().getGenericSuperclass()).getActualTypeArguments();
        // For a direct subclass there is one argument, so new ResponseCallback<List<Foo>>(){}
        // returns List<Foo> whole; the unwrapping runs only for an intermediate generic
        // superclass.
        if (types.length>1){
            if (type instanceof ParameterizedType) {
                return ((ParameterizedType)type).getActualTypeArguments()[0];
            } else {
                throw new IllegalStateException("没有填写泛型参数");
            }
        }
        return type;
    }
}
