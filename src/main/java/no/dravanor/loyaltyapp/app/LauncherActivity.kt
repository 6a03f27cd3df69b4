/*
 * Decides which screen the app starts on and runs that chain of screens, finishing once the offers
 * screen is opened. A push extra "uri" with an active session goes straight to
 * PushHandlingActivity. Otherwise, on the first onResume, the checks run in the order Vcs,
 * consents, welcome, then offers. Each screen started for result hands control back through
 * onActivityResult, whose handlers resume the chain at the following step. Injected analytics
 * records each show and is flushed on destroy.
 */
package no.dravanor.loyaltyapp.app

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import javax.inject.Inject
import no.dravanor.loyaltyapp.app.di.ActivityModule
import no.dravanor.loyaltyapp.app.di.components.ActivityInjector
import no.dravanor.loyaltyapp.app.di.components.ComponentFactory
import no.dravanor.loyaltyapp.components.identity.ConsentChecker
import no.dravanor.loyaltyapp.components.identity.PostAuthenticationOperation
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsAcceptanceActivity
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider
import no.dravanor.loyaltyapp.components.offers.views.offers.OffersActivity
import no.dravanor.loyaltyapp.components.pusher.PushHandlingActivity
import no.dravanor.loyaltyapp.components.vcs.VcsChecker
import no.dravanor.loyaltyapp.components.vcs.VcsActivity
import no.dravanor.loyaltyapp.components.welcome.WelcomeActivity
import org.jetbrains.anko.internals.AnkoInternals

class LauncherActivity : AppCompatActivity() {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var sessionProvider: SessionProvider

    @Inject
    lateinit var postAuthenticationOperation: PostAuthenticationOperation

    /**
     * Kept after initComponent and non-null from onCreate onward.
     */
    private var activityInjector: ActivityInjector? = null

    private var firstLaunch = false

    /**
     * Distinct request codes let onActivityResult tell which started screen answered.
     */
    companion object {
        private const val WELCOME_REQUEST_CODE: Int = 2
        private const val LOGIN_REQUEST_CODE: Int = 1
        private const val VCS_REQUEST_CODE: Int = 4
        private const val CONSENT_REQUEST_CODE: Int = 5
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initComponent()

        // Null only on a fresh start, so a recreated launcher does not re-run routing.
        if(savedInstanceState == null) firstLaunch = true

        intent?.extras?.let {
            // Without a current session the extra is ignored, and normal routing happens in
            // onResume.
            if(it.containsKey("uri") && sessionProvider.currentSession() != null) {
                startActivity(AnkoInternals.createIntent(this, PushHandlingActivity::class.java, arrayOf("uri" to intent.extras!!.getString("uri"))).apply {
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                })
                // Finishing inside onCreate makes Android skip onResume, so
                // resolveStartDestination never runs for this instance.
                finish()
                return
            }
        }
    }

    override fun onResume() {
        super.onResume()

        analytics.trackLauncherShown()

        if(firstLaunch) {
            // Results from started screens arrive through onActivityResult before this onResume.
            // The flag is already false by then, so only the handlers move the chain on.
            resolveStartDestination()
            firstLaunch = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Unknown request codes are ignored.
        when(requestCode) {
            VCS_REQUEST_CODE -> handleVcsResult(resultCode)
            LOGIN_REQUEST_CODE -> handleLoginResult(resultCode)
            WELCOME_REQUEST_CODE -> handleWelcomeResult(resultCode)
            CONSENT_REQUEST_CODE -> handleConsentResult()
        }
    }

    public override fun onDestroy() {
        analytics.flush()
        super.onDestroy()
    }

    private fun initComponent() {
        activityInjector = ComponentFactory
            .builder()
            .appComponent((application as App).appComponent())
            .activityModule(ActivityModule(this))
            .build()

        activityInjector!!.inject(this)
    }

    private fun resolveStartDestination() {
        // The first true branch wins. If both a Vcs check and consent acceptance are needed, Vcs
        // starts first and consent follows from handleVcsResult.
        when {
            VcsChecker.isRequired() -> startVcs()
            ConsentChecker.needsAcceptance() -> startConsentsAcceptance()
            WelcomeActivity.shouldBeShown(this) -> startWelcome()
            else -> {
                // The post-authentication step runs only with a session, and before offers start.
                if (sessionProvider.currentSession() != null) {
                    postAuthenticationOperation.execute(sessionProvider.currentSession())
                }

                startOffers()
            }
        }
    }

    private fun handleWelcomeResult(resultCode: Int) {
        // Any other result code leaves the launcher open with no next screen started.
        when(resultCode) {
            Activity.RESULT_OK -> startLogin()
            Activity.RESULT_CANCELED -> finish()
        }
    }

    /**
     * The consent result code is not read; the chain always continues at the welcome step.
     */
    private fun handleConsentResult() {
        if(WelcomeActivity.shouldBeShown(this)) {
            startWelcome()
        }
        else {
            if(sessionProvider.currentSession() != null) {
                postAuthenticationOperation.execute(sessionProvider.currentSession())
            }

            startOffers()
        }
    }

    private fun handleVcsResult(resultCode: Int) {
        when(resultCode) {
            // Resumes at the consent step, skipping a second Vcs check.
            RESULT_OK -> {
                when {
                    ConsentChecker.needsAcceptance() -> startConsentsAcceptance()
                    WelcomeActivity.shouldBeShown(this) -> startWelcome()
                    else -> {
                        if(sessionProvider.currentSession() != null) {
                            postAuthenticationOperation.execute(sessionProvider.currentSession())
                        }

                        startOffers()
                    }
                }
            }
            RESULT_CANCELED -> finish()
        }
    }

    private fun handleLoginResult(resultCode: Int) {
        // Result codes set by the login screen
        when(resultCode) {
            // With code 2, consents may still be due. Codes 0 and 3 go straight to offers, and any
            // other value starts nothing. None of these paths runs the post-authentication step.
            2 -> {
                if(ConsentChecker.needsAcceptance()) startConsentsAcceptance() else startOffers()
            }
            0,
            3 -> startOffers()
        }
    }

    private fun startVcs() {
        startActivityForResult(AnkoInternals.createIntent(this, VcsActivity::class.java, emptyArray<Pair<String, Any?>>()), VCS_REQUEST_CODE)
    }

    private fun startLogin() {
        startActivityForResult(LoginActivity.createIntent(this, null), LOGIN_REQUEST_CODE)
    }

    private fun startWelcome() {
        startActivityForResult(AnkoInternals.createIntent(this, WelcomeActivity::class.java, emptyArray<Pair<String, Any?>>()), WELCOME_REQUEST_CODE)
    }

    private fun startOffers() {
        // Of the start methods, only this one finishes the launcher; the others keep it alive to
        // receive a result.
        startActivity(AnkoInternals.createIntent(this, OffersActivity::class.java, emptyArray<Pair<String, Any?>>()))
        finish()
    }

    private fun startConsentsAcceptance() {
        startActivityForResult(AnkoInternals.createIntent(this, ConsentsAcceptanceActivity::class.java, emptyArray<Pair<String, Any?>>()), CONSENT_REQUEST_CODE)
    }
}
