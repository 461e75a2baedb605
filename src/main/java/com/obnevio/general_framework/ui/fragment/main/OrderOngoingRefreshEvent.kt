package com.obnevio.general_framework.ui.fragment.main

/**
 * EventBus event posted once the ongoing order's destination change has gone through, so the
 * order screens reload the running order.
 */
class OrderOngoingRefreshEvent
