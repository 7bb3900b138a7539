/*
 * Creates an account for a username and then shares the new account's info with the context's
 * participants.
 */
package hk.edu.prisanor.af.bc.account.flows.user

import co.paralleluniverse.fibers.Suspendable
import com.r3.corda.lib.accounts.workflows.flows.CreateAccount
import com.r3.corda.lib.accounts.workflows.flows.ShareAccountInfo
import net.corda.core.flows.FlowLogic
import net.corda.core.flows.StartableByRPC
import net.corda.core.flows.StartableByService
import net.corda.core.identity.Party

@StartableByService
@StartableByRPC
/**
 * Create a user account at the plane.
 */
class CreateUser(private val username: String) : FlowLogic<Unit>() {
    @Suspendable override fun call() {
        val name = toAccountName(username)
        // The check has to come before CreateAccount; a taken name throws with the raw username
        // and the context.
        if (!isAccountNonExist(name)) throw UserExistsException(username, context())
        val user = subFlow(CreateAccount(name))
        // Casting to List<Party> requires every participant to be a Party.
        subFlow(ShareAccountInfo(user, context().participants as List<Party>))
    }
}
