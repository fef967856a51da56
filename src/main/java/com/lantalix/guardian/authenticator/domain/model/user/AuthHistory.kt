/*
 * A history entry; isLast on a page's first entry ends paging.
 */
package com.lantalix.guardian.authenticator.domain.model.user

class AuthHistory(val content: String, val time: String, val isLast: Boolean)
