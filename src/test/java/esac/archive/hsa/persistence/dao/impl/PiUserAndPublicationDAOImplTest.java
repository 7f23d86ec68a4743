/*
 * Checks two DAOs that can empty whole tables. PI user names linked to a saved proposal are listed
 * by selectAllUserName, and after deleteAll both selectAll and selectAllUserName come back empty.
 * The publication DAO grows by one row per save and is then emptied.
 */
package esac.archive.hsa.persistence.dao.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import esac.archive.hsa.persistence.DatabaseTestCase;
import esac.archive.hsa.persistence.model.Proposal;
import esac.archive.hsa.persistence.model.ProposalPiUser;

import java.util.Arrays;

import org.junit.Test;

public class PiUserAndPublicationDAOImplTest extends DatabaseTestCase {

    @Test
    public void selectsAndDeletesAllPiUsers() {
        ProposalPiUserDAOImpl dao = dao(new ProposalPiUserDAOImpl());
        Proposal proposal = new Proposal();
        // The proposal is saved through the session first, so the PI user rows point at a
        // persisted proposal.
        session().save(proposal);
        dao.save(new ProposalPiUser(proposal, "jdoe"));
        dao.save(new ProposalPiUser(proposal, "asmith"));

        assertTrue(dao.selectAllUserName().containsAll(Arrays.asList("jdoe", "asmith")));
        dao.deleteAll();
        assertTrue(dao.selectAll().isEmpty());
        assertEquals(0, dao.selectAllUserName().size());
    }

    @Test
    public void selectsAndDeletesAllPublications() {
        PublicationDAOImpl dao = dao(new PublicationDAOImpl());
        // The count is taken first because the table may already hold rows, so the test checks
        // growth by one rather than an absolute size.
        int before = dao.selectAll().size();
        dao.save(dao.getEmptyPublication());
        assertEquals(before + 1, dao.selectAll().size());
        dao.deleteAll();
        assertTrue(dao.selectAll().isEmpty());
    }
}
