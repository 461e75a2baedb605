package com.obnevio.general_framework.ui.activity.user

/**
 * Labels for the main action button on the course detail screen, picked from learning progress.
 */
enum class ButtonStatus {
    //开始学习按钮
    START_STUDY,

    //继续学习按钮
    CONTINUE_STUDY,

    //开始考试按钮
    START_EXAM,

    //重新学习按钮
    RESTART_AGAIN
}
