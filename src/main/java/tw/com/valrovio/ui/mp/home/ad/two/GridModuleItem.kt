/*
 * Holds one grid row: a left item and an optional right item.
 */
package tw.com.valrovio.ui.mp.home.ad.two

import tw.com.valrovio.model.ticket.ModuleItem

data class GridModuleItem(val leftModuleItem: ModuleItem, val rightModuleItem: ModuleItem?)
