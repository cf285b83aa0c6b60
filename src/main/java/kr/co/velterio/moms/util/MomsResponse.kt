package kr.co.velterio.moms.util

/**
 * 서버 응답을 담는 데이터 클래스
 */
data class MomsResponse<T>(val code: Int, val message: String, val status: String, val data: T)
