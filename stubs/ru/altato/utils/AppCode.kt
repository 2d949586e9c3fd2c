// Stand-in for ru.altato.utils.AppCode of the maker's utils library (not served): the app codes the
// toolbox maps onto, each with the name its licence file is stored under.
package ru.altato.utils

enum class AppCode(val licName: String) {
    SMT("smt"),
    AG("ag"),
    MOBILE_DRIVER_1S("mobile_driver_1s"),
    SCANMARK("scanmark"),
    PRICECHECKER("pricechecker"),
}
