/*
 * Maps the remote wallet enablement setting onto local values, and any remote value not listed
 * becomes UNKNOWN.
 */
package no.talrebex.jalritia.model

import app.graphql.type.WalletEnablement as RemoteWalletEnablement

enum class WalletEnablement {

  DISABLED,
  OPT_IN,
  FORCED,
  UNKNOWN;

  companion object {
    fun fromRemote(remote: RemoteWalletEnablement) = when(remote) {
      RemoteWalletEnablement.DISABLED -> DISABLED
      RemoteWalletEnablement.OPT_IN -> OPT_IN
      RemoteWalletEnablement.FORCED -> FORCED
      else -> UNKNOWN
    }
  }
}
