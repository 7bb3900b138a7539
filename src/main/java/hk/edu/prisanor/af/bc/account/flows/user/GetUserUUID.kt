/*
 * Returns the identifier UUID of the one account named toAccountName(username); single throws if
 * no account or several accounts match.
 */
package hk.edu.prisanor.af.bc.account.flows.user

import co.paralleluniverse.fibers.Suspendable
import com.r3.corda.lib.accounts.workflows.flows.AllAccounts
import net.corda.core.flows.FlowLogic
import java.util.UUID

class GetUserUUID(val username: String) : FlowLogic<UUID>() {
    @Suspendable override fun call(): UUID =
        subFlow(AllAccounts()).single { it.state.data.name == toAccountName(username) }.state.data.identifier.id
}
