/*
 * Arithmetic operators, each with the symbol that Calculation puts before its number.
 */
package com.veltelix.pirates.team.app.android.data.model

enum class BattleOperator(val symbol: String) {
    PLUS("+"),
    MINUS("-"),
    MULTIPLY("x"),
    DIVIDE("/")
}
