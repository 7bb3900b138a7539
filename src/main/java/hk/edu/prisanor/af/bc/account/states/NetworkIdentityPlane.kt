package hk.edu.prisanor.af.bc.account.states

import net.corda.core.contracts.ContractState
import net.corda.core.identity.AbstractParty

/** A network identity plane: a named group of parties. */
data class NetworkIdentityPlane(val name: String, override val participants: List<AbstractParty>) : ContractState
