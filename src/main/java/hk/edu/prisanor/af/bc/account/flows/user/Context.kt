/*
 * Extension helpers let any flow read its node's single plane, prefix usernames with that plane's
 * name, and test a name against every account AllAccounts returns.
 */
package hk.edu.prisanor.af.bc.account.flows.user

import co.paralleluniverse.fibers.Suspendable
import com.r3.corda.lib.accounts.workflows.flows.AllAccounts
import hk.edu.prisanor.af.bc.account.states.NetworkIdentityPlane
import net.corda.core.flows.FlowLogic
import net.corda.core.node.services.queryBy

/** The plane of this node, the one in its vault. */
fun FlowLogic<*>.context() = serviceHub.vaultService.queryBy<NetworkIdentityPlane>().states.single().state.data

/**
 * Plane campus and username alice give campus/alice.
 */
fun FlowLogic<*>.toAccountName(username: String) = "${context().name}/$username"

@Suspendable fun FlowLogic<*>.isAccountNonExist(name: String) = subFlow(AllAccounts()).none { it.state.data.name == name }
