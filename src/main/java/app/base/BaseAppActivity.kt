package app.base

import androidx.appcompat.app.AppCompatActivity

abstract class BaseAppActivity : AppCompatActivity()
