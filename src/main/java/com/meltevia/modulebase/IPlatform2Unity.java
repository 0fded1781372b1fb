/*
 * Callback that carries a result back to the game, tagged with a method code.
 */
package com.meltevia.modulebase;

public interface IPlatform2Unity {
    void UnitySendMessage(int Method, int code, int arg1, int arg2, String msg, Object obj1, Object obj2);
}
