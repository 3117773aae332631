/*
 * Holds one leaderboard user, and rank stays 0 until it is assigned.
 */
package com.zm.sport_zy.bean

class RankEntity(val nickname: String, val headimgurl: String, val step: Int, var rank: Int = 0)
