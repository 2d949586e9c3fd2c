/*
 * Maps each toolbox app code to the matching ru.altato.utils.AppCode value, kept internal to this
 * module.
 */
package ru.altato.toolbox.api.app

enum class AppCode(internal val utilsAppCode: ru.altato.utils.AppCode) {
    SMT(ru.altato.utils.AppCode.SMT),
    AG(ru.altato.utils.AppCode.AG),
    MOBILE_DRIVER_1S(ru.altato.utils.AppCode.MOBILE_DRIVER_1S),
    SCANMARK(ru.altato.utils.AppCode.SCANMARK),
    PRICECHECKER(ru.altato.utils.AppCode.PRICECHECKER)
}
