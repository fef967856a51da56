package com.lantalix.guardian.authenticator.domain.model.user

class ElmeVik(val content: String, val time: String, val isLast: Boolean)
