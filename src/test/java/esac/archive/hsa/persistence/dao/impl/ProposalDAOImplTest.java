/*
 * Tests the proposal DAO and the proposal-observation link DAO. Several proposals may share a
 * proposal id and are told apart by their AOR, and a link is found only for the exact proposal and
 * observation pair it joins. The second test covers empty and null results, null inputs,
 * duplicates that a single-result query cannot resolve, and selectAll returning null once the
 * table is empty.
 */
package esac.archive.hsa.persistence.dao.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import esac.archive.hsa.persistence.DatabaseTestCase;
import esac.archive.hsa.persistence.model.Observation;
import esac.archive.hsa.persistence.model.Proposal;
import esac.archive.hsa.persistence.model.ProposalObservation;

import java.util.Date;

import org.junit.Test;

public class ProposalDAOImplTest extends DatabaseTestCase {

    private final ProposalDAOImpl dao = dao(new ProposalDAOImpl());
    private final ProposalObservationDAOImpl linkDAO = dao(new ProposalObservationDAOImpl());

    /**
     * Saves a proposal with only an id and an AOR; calling it twice with the same pair makes a
     * duplicate on purpose.
     */
    private Proposal proposal(String proposalId, String aor) {
        Proposal proposal = dao.getEmptyProposal();
        proposal.setProposalId(proposalId);
        proposal.setAor(aor);
        dao.save(proposal);
        return proposal;
    }

    @Test
    public void findsProposalsAndTheirObservationLinks() throws Exception {
        Proposal first = proposal("OT1_jdoe_1", "aor-1");
        Proposal second = proposal("OT1_jdoe_1", "aor-2");
        Observation observation = observation("1342000041", 1, instrument("PACS"), observingMode("PacsPhoto"), new Date());
        ProposalObservation link = linkDAO.getEmptyProposalObservation();
        link.setProposal(second);
        link.setObservation(observation);
        linkDAO.save(link);

        assertEquals(2, dao.queryProposalByProposalId("OT1_jdoe_1").size());
        assertSame(second, dao.queryProposalByProposalIdAndAor("OT1_jdoe_1", "aor-2"));
        assertTrue(dao.selectAll().contains(first));
        assertSame(link, linkDAO.queryByProposalOidAndObservationOid(second, observation));
        // The link joins the second proposal, so asking with the first gives null even though the
        // observation matches.
        assertNull(linkDAO.queryByProposalOidAndObservationOid(first, observation));
    }

    @Test
    public void emptyResultsNullInputsAndDuplicates() throws Exception {
        assertTrue(dao.queryProposalByProposalId("none").isEmpty());
        // A null proposal id combined with an AOR gives null, while queryProposalByProposalId
        // throws on null: the two lookups treat null differently.
        assertNull(dao.queryProposalByProposalIdAndAor(null, "aor-1"));
        assertThrows(IllegalArgumentException.class, () -> dao.queryProposalByProposalId(null));
        assertThrows(IllegalArgumentException.class, () -> linkDAO.queryByProposalOidAndObservationOid(null, null));
        proposal("OT1_twice", "aor-1");
        proposal("OT1_twice", "aor-1");
        assertThrows(Exception.class, () -> dao.queryProposalByProposalIdAndAor("OT1_twice", "aor-1"));

        // PI users and observation links are deleted before proposals because those rows refer to
        // proposals; the HQL names the mapped entities, not tables.
        session().createQuery("delete from ProposalPiUser").executeUpdate();
        session().createQuery("delete from ProposalObservation").executeUpdate();
        session().createQuery("delete from Proposal").executeUpdate();
        assertNull(dao.selectAll());
    }
}
