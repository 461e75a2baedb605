package com.nordenex.hitchride.ui.hitchride.order.list

/**
 * One tab of the order list screen: its title and its page.
 */
class OrderListFragments(val title: String, val fragment: OrderListFragment)
