/*
 * Declares no methods, only the nested Type enum; ListenerHub.dispatch hands one of its constants
 * to each registered listener.
 */
package com.cynovio.android.push.listener;

public interface PushListener {
  /**
   * 리스너 이벤트 구분자를 정의합니다.
   */
  enum Type {

    /**
     * 푸시 메시지를 수신받은 이벤트입니다.
     */
    RECEIVE_MESSAGE,

    /**
     * 푸시 액션이 발생한 이벤트입니다.
     */
    RECEIVE_ACTION,

    /**
     * 푸시 메시지 표시를 위한 Notification을 탭한 이벤트입니다.
     */
    CLICK_NOTIFICATION,

  }
}
