/*
 * A country list entry; dialCode may be null and isSelected can change.
 */
package com.lantalix.guardian.authenticator.domain.model.register

class CountryCode(val name: String, val dialCode: String?, var isSelected: Boolean)
