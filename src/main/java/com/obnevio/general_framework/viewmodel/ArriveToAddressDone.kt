package com.obnevio.general_framework.viewmodel
