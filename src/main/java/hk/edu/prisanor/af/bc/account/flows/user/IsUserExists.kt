package hk.edu.prisanor.af.bc.account.flows.user

import co.paralleluniverse.fibers.Suspendable
import net.corda.core.flows.FlowLogic
import net.corda.core.flows.StartableByRPC
import net.corda.core.flows.StartableByService

@StartableByService
@StartableByRPC
/**
 * Check whether a user account exists at the plane.
 * @param username The username of the user
 * @return True if the user exists, false otherwise
 */
class IsUserExists(private val username: String) : FlowLogic<Boolean>() {
    /**
     * Uses the same name mapping as CreateUser, so true here means CreateUser would throw for this
     * username.
     */
    @Suspendable override fun call(): Boolean = !isAccountNonExist(toAccountName(username))
}
