/*
 * Function object returning every HomeAdapter2020.ViewType constant in declaration order.
 */
package com.norrino.consumer.submitpath.home2020

private object ViewTypeValues : () -> Array<HomeAdapter2020.ViewType> {
    override fun invoke() = HomeAdapter2020.ViewType.values()
}
