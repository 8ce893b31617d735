/*
 * Captures a type argument at runtime: an anonymous subclass such as new ResponseTypeUtil<Foo>(){}
 * fixes T, and getType reads it back from the generic superclass.
 */
package com.allarel.dawn.aigc.base.http.listener;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 通过创建一个子类获取父类泛型T的类型
 * 1.子类的方式是一个匿名类避免了重新创建一个类
 * 2.创建方便 直接传入泛型即可
 * @param <T>
 * ResponseTypeUtil<DataBean.RespGenerateConsult> respGenerateLocalCallback = new ResponseTypeUtil<DataBean.RespGenerateConsult>() {
 * };
 * respGenerateLocalCallback.getType()----》DataBean.RespGenerateConsult
 *
 *
 */
public class ResponseTypeUtil<T>{
    //该方法是获取T的具体类型
    public final Type getType(){
        //获取参数类型
        Type type = ((ParameterizedType)getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        //获取泛型中具体的实体类型 例：List<person>  泛型中是个List
        Type[] types =  ((ParameterizedType)getClass().getGenericSuperclass()).getActualTypeArguments();
        // Unwrapping runs only when the inspected superclass has several type arguments; otherwise
        // the full type is returned, and a raw new ResponseTypeUtil() fails the cast with
        // ClassCastException.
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
