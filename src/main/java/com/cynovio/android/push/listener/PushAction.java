/*
 * Holds only the nested ActionType enum of button kinds; the outer class has no members of its
 * own.
 */
package com.cynovio.android.push.listener;

/**
 * 버튼 동작 종류를 정의합니다.
 */
public final class PushAction {
  public enum ActionType {

    /**
     * 텍스트를 입력해야 하는 버튼
     */
    REPLY,

    /**
     * 앱 실행을 하는 버튼
     */
    OPEN_APP,

    /**
     * 지정한 URL로 연결되는 버튼
     */
    OPEN_URL,

    /**
     * 단순히 푸시 메시지를 닫기만 하는 버튼
     */
    DISMISS,

}
}
